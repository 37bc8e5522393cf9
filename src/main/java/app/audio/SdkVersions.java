package app.audio;

import android.os.Build;

/** Checks of the running Android version. */
public final class SdkVersions {
    private SdkVersions() {
    }

    /**
     * True on Android 7.0 (API level 24) and later.
     */
    public static boolean isAtLeastN() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }
}
