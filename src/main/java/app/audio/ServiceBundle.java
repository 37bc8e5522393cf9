/*
 * Holds a settings store and its fallback store; the context passed to the constructor is not
 * kept.
 */
package app.audio;

import android.content.Context;

public final class ServiceBundle {

    public final SettingsStore settings;

    public final FallbackSettingsStore fallbackSettings;

    public ServiceBundle(Context context, SettingsStore settings, FallbackSettingsStore fallbackSettings) {
        this.settings = settings;
        this.fallbackSettings = fallbackSettings;
    }
}
