package app.audio;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import dralalio.launcher.R;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * A dialog's action (a button, the footer or a dispatched request), given by its kind and id, with
 * an optional argument. Kind 3 leaves the dialog: id 1 asks for the sign-in, which this build has
 * no service for, so the dialog just closes; id 2 opens the learn-more page; id 3 the help page.
 */
public final class ActionSpec implements Function2<DialogHost, Continuation<? super Unit>, Object> {
    public final int kind;
    public final int id;
    public final Object argument;

    public ActionSpec(int kind, int id, Object argument) {
        this.kind = kind;
        this.id = id;
        this.argument = argument;
    }

    @Override
    public Object invoke(DialogHost host, Continuation<? super Unit> continuation) {
        Context context = host.context;
        // Only ids 2 and 3 open a page; every other id, sign-in included, only closes the dialog.
        // kind is not checked here.
        if (id == 2 || id == 3) {
            String url = context.getString(id == 2 ? R.string.learn_more_url : R.string.help_url);
            // Starting an activity from a context that is not an activity needs NEW_TASK, so it is
            // always added.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
        // The dialog closes for every id, after any page has been started.
        host.dismiss();
        // Completes at once and never suspends.
        return Unit.INSTANCE;
    }
}
