package app.audio;

import android.content.Context;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

/** Play's in-app update manager (TaskRunner 19, ContextModule 6), made by the app-update library from the context. */
public final class UpdateManager {
    public final AppUpdateManager manager;

    public UpdateManager(Context context) {
        // Created once per UpdateManager; the factory builds the manager from the given context.
        this.manager = AppUpdateManagerFactory.create(context);
    }
}
