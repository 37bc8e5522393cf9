package app.audio;

import android.content.ComponentName;

/** Holds the launcher entry of an app, whose main activity can be started. */
public final class ProviderHolder {
    public final LauncherInfo launcherInfo;

    public ProviderHolder(LauncherInfo launcherInfo) {
        this.launcherInfo = launcherInfo;
    }

    /** The held launcher entry. */
    public LauncherInfo provide() {
        // Returns the stored entry itself, the same object on each call.
        return launcherInfo;
    }

    /** A launcher entry: the component of the app's main activity. */
    public static final class LauncherInfo {
        /**
         * Package and activity class together, which is what an explicit launch intent needs.
         */
        public final ComponentName component;

        public LauncherInfo(ComponentName component) {
            this.component = component;
        }
    }
}
