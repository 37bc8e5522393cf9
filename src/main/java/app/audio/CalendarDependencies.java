package app.audio;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;

import kotlinx.coroutines.CoroutineScope;

/** What the presenter's data-loading task (CalendarOpenTask) is handed. */
public final class CalendarDependencies {
    public final CoroutineScope scope;
    public final Context appContext;
    public final SharedPreferences preferences;
    public final ContentResolver resolver;

    /**
     * These four match the last four parameters of CalendarOpenTask, in the same order.
     */
    public CalendarDependencies(CoroutineScope scope, Context appContext, SharedPreferences preferences,
            ContentResolver resolver) {
        this.scope = scope;
        this.appContext = appContext;
        this.preferences = preferences;
        this.resolver = resolver;
    }
}
