package app.audio;

import android.os.Build;

/** What the running Android version offers: themes copied and restyled in place (API 29), rather than wrapped. */
public final class ReceiverFeatureFlags {
    public static final boolean modernTheming = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;

    private ReceiverFeatureFlags() {
    }
}
