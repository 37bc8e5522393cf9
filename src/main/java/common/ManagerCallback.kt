package common

import dralalio.launcher.theming.WallpaperThemeManager

/** The theme manager's preference callbacks, chosen by [kind]: 17 applies the night mode again when the dark-mode strategy changes. */
class ManagerCallback(private val kind: Int, private val manager: WallpaperThemeManager) : (Int) -> Unit {
    /**
     * [value] is not passed on; kind 17 only calls applyNightMode.
     */
    override fun invoke(value: Int) {
        when (kind) {
            17 -> manager.applyNightMode()
            else -> throw IllegalArgumentException("Unknown callback $kind")
        }
    }
}
