package app.audio;

import android.content.Context;
import android.content.SharedPreferences;

/** The state of the notification summary: the apps whose notifications it collects. */
public final class NotificationBatchState {
    public final SelectedApps config;

    public NotificationBatchState(Context context, SharedPreferences prefs) {
        // Each state builds its own SelectedApps from the context and preferences given.
        this.config = new SelectedApps(context, prefs);
    }
}
