package app.audio;

import android.content.ContentUris;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.provider.ContactsContract;

import java.io.IOException;
import java.io.InputStream;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

/** Suspend blocks of search results chosen by kind. Kind 17 (QuickContactAction): reads the contact's photo, or null. */
public final class LoadDataBlock extends SuspendLambdaBase implements BinaryFunction {
    public final QuickContactAction action;
    public final Context context;
    public final int kind;

    public LoadDataBlock(QuickContactAction action, Context context, Continuation continuation, int kind) {
        // Arity 2: the scope and the continuation.
        super(2, continuation);
        this.action = action;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        // Each call makes a fresh block, so every run keeps its own state.
        return new LoadDataBlock(action, context, completion, kind);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // The block is started with Unit as its first result.
        return ((LoadDataBlock) create(scope, (Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // A failure passed in as the result is rethrown before any work.
        ResultKt.throwOnFailure(result);
        // The stream is closed in every case. A contact without a photo gives a null stream, and
        // so a null result.
        try (InputStream photo = ContactsContract.Contacts.openContactPhotoInputStream(context.getContentResolver(),
                ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, action.item.contactId))) {
            // The lookup key serves only as the drawable's source name. Data that does not decode
            // also gives null.
            return photo == null ? null : Drawable.createFromStream(photo, action.lookupKey);
        } catch (IOException e) {
            return null;
        }
    }
}
