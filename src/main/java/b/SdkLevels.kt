package b

import android.os.Build

/** Checks of the device's API level. */
object SdkLevels {
    /**
     * Read on each access; N is API 24.
     */
    val isAtLeastN: Boolean
        get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
}
