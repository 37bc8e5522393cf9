package app.audio;

import android.content.Context;
import android.content.SharedPreferences;

/** The model behind the settings screens: the preferences and the services their switches change. */
public final class SettingsHost {
    public final Context context;
    public final SharedPreferences prefs;
    /** Posts work to the main thread and opens the screens that a switch leads to. */
    public final ObservableHandler handler;
    /** Re-reads the notification state after the previews switch. */
    public final Refreshable refresher;
    /** Changes the calendar-events setting after its switch. */
    public final CalendarManager updater;
    public final CalendarManager calendar;
    public final NotificationSettings settings;
    public final NotificationBatchState appState;
    /** Told of the toggles that have no action of their own. */
    public SettingsCallback callback;
    /** Whether the calendar filter dialog offers its options. */
    public boolean backEnabled;

    public SettingsHost(Context context, SharedPreferences prefs) {
        this.context = context;
        this.prefs = prefs;
        this.handler = new ObservableHandler(context);
        this.calendar = new CalendarManager(context, prefs);
        // updater and calendar are one CalendarManager, so a change made through one shows in the
        // other.
        this.updater = calendar;
        this.appState = new NotificationBatchState(context, prefs);
        // Built after appState because it reads appState's config.
        NotificationSettingsImpl notificationSettings = new NotificationSettingsImpl(context, appState.config);
        this.settings = notificationSettings;
        // settings and refresher are also one object.
        this.refresher = notificationSettings;
    }
}
