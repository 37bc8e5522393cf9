package app.audio;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

/**
 * Listeners in the order they were added. They are told last first, so one may remove itself while
 * being told without another being skipped.
 */
public final class ListenerList {
    public final ArrayList<Object> items = new ArrayList<>();

    public void addListener(Object listener) {
        items.add(listener);
    }

    public void remove(Object listener) {
        items.remove(listener);
    }

    /** Runs the action on every listener, last added first. */
    public void dispatch(Function1<Object, ?> action) {
        // Going down from the end, a listener that removes itself only shifts items already told.
        // A listener added during the loop goes to the end and is not told this round.
        for (int i = items.size() - 1; i >= 0; i--) {
            action.invoke(items.get(i));
        }
    }
}
