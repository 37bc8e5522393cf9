/*
 * Suspending task that reads one page of items from the owner's DAO database, bounded by the
 * request's offset and limit. invoke makes a fresh copy through create, bound to the given
 * continuation, and runs that copy's body with Unit. invokeSuspend rethrows a failed incoming
 * result, builds the page query and returns the List from performQuery. The variant picks the
 * query mode: mode 0 for variant 0, mode 2 for any other variant.
 */
package app.audio;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public final class LoadPageLambda extends SuspendLambdaBase implements BinaryFunction {
    public final int variant;
    public final PageRequest pageRequest;
    public final PageRepository owner;

    @Override
    public final Object invoke(Object scope, Object continuation) {
        CoroutineScope taskScope = (CoroutineScope) scope;
        Continuation resumable = (Continuation) continuation;
        switch (this.variant) {
            case 0:
                // Both branches do the same thing; the variant only matters inside create and
                // invokeSuspend, and the copy keeps it.
                return ((LoadPageLambda) create(resumable, taskScope)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((LoadPageLambda) create(resumable, taskScope)).invokeSuspend(Unit.INSTANCE);
        }
    }

    public LoadPageLambda(PageRepository pageRepository, PageRequest pageRequest, Continuation resumable, int variant) {
        super(2, resumable);
        this.variant = variant;
        this.owner = pageRepository;
        this.pageRequest = pageRequest;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        List page;
        switch (this.variant) {
            case 0: {
                ResultKt.throwOnFailure(obj);
                ItemDao itemDao = this.owner.dao;
                PageRequest request = this.pageRequest;
                int offset = request.offset;
                int limit = request.limit;
                // Example: a request with offset 20 and limit 10 builds ToggleSpiciness(20, 10, 0)
                // here and ToggleSpiciness(20, 10, 2) in the other branch.
                ToggleSpiciness pageQuery = new ToggleSpiciness(offset, limit, 0);
                page = (List) DatabaseCalls.performQuery(((ItemDaoImpl) itemDao).database, true, false, pageQuery);
                break;
            }
            default: {
                ResultKt.throwOnFailure(obj);
                ItemDao itemDao = this.owner.dao;
                PageRequest request = this.pageRequest;
                int offset = request.offset;
                int limit = request.limit;
                ToggleSpiciness pageQuery = new ToggleSpiciness(offset, limit, 2);
                page = (List) DatabaseCalls.performQuery(((ItemDaoImpl) itemDao).database, true, false, pageQuery);
                break;
            }
        }
        return page;
    }

    @Override
    public final Continuation create(Continuation resumable, Object obj) {
        switch (this.variant) {
            case 0:
                return new LoadPageLambda(this.owner, this.pageRequest, resumable, 0);
            default:
                // Any nonzero variant is copied as 1, which invokeSuspend treats the same way as
                // the original value.
                return new LoadPageLambda(this.owner, this.pageRequest, resumable, 1);
        }
    }
}
