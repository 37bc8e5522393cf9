package common

import android.os.Build

/** What the running Android version offers the theme manager. */
object SdkFeatures {
    /** Wallpaper colours reported to a listener (API 27). */
    @JvmField val supportsColorsListener = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1

    /** Wallpaper IDs (API 24). */
    @JvmField val supportsWallpaperIds = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N

    /** The system's accent colours (API 31). */
    @JvmField val supportsSystemAccent = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S

    /** A system-wide dark theme (API 29). */
    @JvmField val supportsSystemDarkTheme = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

    /** Night mode that follows the system (API 28). */
    @JvmField val supportsFollowSystem = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
}
