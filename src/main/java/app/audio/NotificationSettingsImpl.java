package app.audio;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

/**
 * The notification settings: previews and the summary need the launcher's notification access;
 * the summary is on once apps are chosen for it.
 */
public final class NotificationSettingsImpl implements NotificationSettings, Refreshable {
    public final Context context;
    public final SelectedApps selectedApps;
    public boolean previewsEnabled;

    public NotificationSettingsImpl(Context context, SelectedApps selectedApps) {
        this.context = context;
        this.selectedApps = selectedApps;
        // Read once here; refresh() is needed to see access granted or revoked later.
        this.previewsEnabled = isEnabled();
    }

    /** Whether the launcher holds notification access. */
    public boolean isEnabled() {
        // Matches this package's name among those with listener access, so any listener of the app
        // counts.
        return NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.getPackageName());
    }

    public boolean isBatchEnabled() {
        // Checks access live on each call, unlike previewsEnabled.
        return isEnabled() && !selectedApps.entries.isEmpty();
    }

    @Override
    public void refresh() {
        previewsEnabled = isEnabled();
    }
}
