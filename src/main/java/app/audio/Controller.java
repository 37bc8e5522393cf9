package app.audio;

import android.os.Handler;

/** A screen's controller: its actions are posted to its dispatcher and run there. */
public abstract class Controller {
    /** The handler its actions run on. */
    public abstract Handler getDispatcher();

    /** Runs the action of the kind. */
    public abstract void onAction(int kind);
}
