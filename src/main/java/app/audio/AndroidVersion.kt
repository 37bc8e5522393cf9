package app.audio

import android.os.Build

/** The Android version checks of the commands. */
object AndroidVersion {
    /**
     * Strictly above Oreo, so Oreo itself gives false; Q and R include their own level.
     */
    val isAboveOreo: Boolean get() = Build.VERSION.SDK_INT > Build.VERSION_CODES.O
    val isAtLeastQ: Boolean get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
    val isAtLeastR: Boolean get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
}
