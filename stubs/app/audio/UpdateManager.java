// Stands in for Google Play's in-app update manager (com.google.android.play:app-update AppUpdateManager), which
// is not on the class path: it holds the context it was created from; nothing asks it for an update yet.
package app.audio;

import android.content.Context;

/** Stand-in for Play's AppUpdateManager. */
public final class UpdateManager {
    public final Context context;

    public UpdateManager(Context context) {
        this.context = context;
    }
}
