package app.audio;

import android.content.Context;
import android.os.Looper;

/** The settings screens' main-thread handler: runs posted work, and opens the sheet an observer fills. */
public final class ObservableHandler extends android.os.Handler {
    public final Context context;

    public ObservableHandler(Context context) {
        // Bound to the main looper whatever thread builds it, so posted work runs on the UI
        // thread.
        super(Looper.getMainLooper());
        this.context = context;
    }

    /** Opens a sheet over the settings and lets the observer fill it. */
    public final void addObserver(Handler fill) {
        DialogPresenter.showSheet(context, fill);
    }
}
