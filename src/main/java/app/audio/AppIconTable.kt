package app.audio

import dralalio.launcher.R

/** The built-in icon pack's own icons for single apps, by package name. */
object AppIconTable {
    /**
     * Values are drawable resource ids. A package not listed has no entry, so a lookup gives null.
     */
    @JvmField
    val appIcons: Map<String, Int> = mapOf(
        "dralalio.launcher" to R.drawable.ic_ip_act_home,
        "com.android.settings" to R.drawable.ic_ip_app_settings,
    )

    @JvmField
    val extraIcons: Map<String, Int> = emptyMap()
}
