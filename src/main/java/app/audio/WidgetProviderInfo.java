package app.audio;

import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.os.UserHandle;

/** A widget provider as the launcher keeps it: the provider info, its label and its profile. */
public final class WidgetProviderInfo {
    public final AppWidgetProviderInfo info;
    public final String label;
    /**
     * Given by the caller, not read from info.
     */
    public final UserHandle profile;

    public WidgetProviderInfo(AppWidgetProviderInfo info, String label, UserHandle profile) {
        this.info = info;
        this.label = label;
        this.profile = profile;
    }

    public static WidgetProviderInfo from(AppWidgetProviderInfo info, Context context, UserHandle profile) {
        // The label is loaded once, at creation, so a later language change does not reach it.
        return new WidgetProviderInfo(info, info.loadLabel(context.getPackageManager()), profile);
    }
}
