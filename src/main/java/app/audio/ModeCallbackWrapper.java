package app.audio;

import android.view.Menu;

import androidx.appcompat.view.ActionMode;

/** Passes an action mode's prepare and finish on to the app's ActionMode.Callback. */
public final class ModeCallbackWrapper {
    public final ActionMode.Callback delegate;

    public ModeCallbackWrapper(ActionMode.Callback delegate) {
        this.delegate = delegate;
    }

    /**
     * Returns the delegate's answer as is: true when it updated the menu or mode.
     */
    public boolean onPrepare(ActionMode mode, Menu menu) {
        return delegate.onPrepareActionMode(mode, menu);
    }

    /**
     * Forwards to onDestroyActionMode; the mode is ending.
     */
    public void onFinish(ActionMode mode) {
        delegate.onDestroyActionMode(mode);
    }
}
