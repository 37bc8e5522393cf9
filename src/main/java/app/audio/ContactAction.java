package app.audio;

import android.content.Context;
import android.view.View;

import kotlin.coroutines.Continuation;

/** A search result that acts on a contact: its kind and id, what a tap on it does, and the data its row shows. */
public abstract class ContactAction {
    public final int kind;
    public final String id;

    public ContactAction(int kind, String id) {
        this.kind = kind;
        this.id = id;
    }

    /** What a tap on the result's row (anchorView) does. */
    public abstract void openQuickContact(ViewHolder viewHolder, ContactViewState contactViewState, View anchorView);

    /** Loads what the result's row shows beside its text (a suspend function: returns its value or suspends). */
    public abstract Object loadData(Context context, Continuation continuation);
}
