package app.audio;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/** Tells whether the app holds a permission; its listeners (each a ChangeObserver) follow the permissions. */
public final class PermissionMonitor {
    public final Context context;
    public final ListenerList listeners = new ListenerList();

    public PermissionMonitor(Context context) {
        this.context = context;
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Tells the listeners that a permission has changed (the user has granted one). */
    public void notifyChanged() {
        // Each listener must be a ChangeObserver; any other type makes this cast throw
        // ClassCastException.
        listeners.dispatch(listener -> {
            ((ChangeObserver) listener).onSettingsChanged();
            // dispatch takes a Kotlin function, so the lambda has to return Unit.
            return kotlin.Unit.INSTANCE;
        });
    }
}
