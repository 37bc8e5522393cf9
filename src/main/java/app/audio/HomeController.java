package app.audio;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import kotlinx.coroutines.CoroutineScope;

/** The home screen's controller: its coroutine scope and the tasks run on it. */
public final class HomeController {
    public final Activity activity;
    public final CoroutineScope scope;

    public HomeController(Activity activity, CoroutineScope scope) {
        this.activity = activity;
        this.scope = scope;
    }

    /** Opens the launcher's page in the store, where an update is installed. */
    public void openStorePage() {
        // The market scheme needs an app that handles it; if there is none, startActivity throws
        // ActivityNotFoundException.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
    }
}
