/*
 * Runs one of three loads over the range from start to end as a coroutine body, chosen by kind:
 * event instances from a query or its cache, rows from the database DAO, or a pair of queries on a
 * held source. invoke makes a fresh copy through create, which keeps target, start, end and kind
 * but takes the new continuation, then runs that copy's invokeSuspend with Unit.
 */
package app.audio;

import dralalio.launcher.savesystem.Database;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

import org.koin.core.context.GlobalContext;

public final class RangeLoader extends SuspendLambdaBase implements BinaryFunction {
    /**
     * Picks the branch in invoke, invokeSuspend and create; kinds 0 and 1 cast target to
     * EventQuery or AccessInteractor, and any other value casts it to SourceHolder, so target must
     * match kind.
     */
    public final int kind;
    public final Object target;
    public final long start;
    public final long end;

    public RangeLoader(Object value, long start, long end, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        target = value;
        this.start = start;
        this.end = end;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        CoroutineScope scope = (CoroutineScope) p1;
        Continuation continuation = (Continuation) p2;
        // All three branches do the same thing; the scope is cast but create ignores it.
        switch (kind) {
            case 0:
                return ((RangeLoader) create(continuation, scope))
                        .invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((RangeLoader) create(continuation, scope))
                        .invokeSuspend(Unit.INSTANCE);
            default:
                return ((RangeLoader) create(continuation, scope))
                        .invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object value = target;
        switch (kind) {
            case 0: {
                // Rethrows if the resumed result is a failure, so no load starts after a failed
                // resume.
                ResultKt.throwOnFailure(result);
                EventQuery query = (EventQuery) value;
                List rows;
                // When the config is enabled, the cache answers by filter and no instance query
                // runs.
                if (((QueryConfig) query.config).enabled) {
                    rows = EventCache.fromCache(query.filter);
                } else {
                    ArrayList collected = new ArrayList<>();
                    rows = collected;
                    TimeZone zone = TimeZone.getDefault();
                    BooleanHolder needsSort = new BooleanHolder();
                    EventRowHandler handler = new EventRowHandler(needsSort, zone, collected, query);
                    // The handler gets collected, the default time zone and needsSort; any row it
                    // adds lands in rows, since both names refer to the same list.
                    query.queryInstances(start, end, EventQuery.projection, EventQuery.selection,
                            "begin ASC, event_id ASC", handler);
                    // Rows arrived out of order: sort them by two fields
                    if (needsSort.value) {
                        EventQuery.Companion.getClass();
                        Function1[] selectors = {new FieldSelector(12), new FieldSelector(13)};
                        // Sorts the list in place by the first selector and breaks ties with the
                        // second.
                        CollectionsKt.sortWith(rows, ComparisonsKt.compareBy(selectors));
                    }
                }
                return rows;
            }
            case 1: {
                ResultKt.throwOnFailure(result);
                AccessInteractor resolver = (AccessInteractor) value;
                resolver.getClass();
                // Looks up Database in Koin's root scope with no qualifier or parameters, so one
                // must be registered there before this branch runs.
                EventDao dao = ((Database) GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope()
                        .get(TypeRef.of(Database.class), null, null)).dao();
                return dao.query(start, end);
            }
            default: {
                ResultKt.throwOnFailure(result);
                EventDao ramDb = ((SourceHolder) value).source;
                // Both queries use the same entries, flags and range and differ only in the first
                // QueryArgs value; for start 100 and end 200 the pair holds QueryArgs(6, 100, 200)
                // then QueryArgs(5, 100, 200).
                return new Pair(
                        (QueryResult) DatabaseCalls.performQuery(ramDb.entries, true, false, new QueryArgs(6, start, end)),
                        (QueryResult) DatabaseCalls.performQuery(ramDb.entries, true, false, new QueryArgs(5, start, end)));
            }
        }
    }

    @Override
    public final Continuation create(Continuation continuation, Object value) {
        switch (kind) {
            case 0: {
                EventQuery query = (EventQuery) target;
                return new RangeLoader(query, start, end, continuation, 0);
            }
            case 1: {
                AccessInteractor resolver = (AccessInteractor) target;
                return new RangeLoader(resolver, start, end, continuation, 1);
            }
            default: {
                SourceHolder holder = (SourceHolder) target;
                return new RangeLoader(holder, start, end, continuation, 2);
            }
        }
    }
}
