package common

import dralalio.launcher.R
import dralalio.launcher.theming.WallpaperThemeManager

/** Gives the theme manager's styles: the accent style nearest a colour. */
class ThemeStyleProvider(val manager: WallpaperThemeManager) {
    companion object {
        /** The accent styles in hue order, red to pink, and the hue each starts at. */
        private val styles = intArrayOf(
            R.style.ThemeColor_Red, R.style.ThemeColor_Orange, R.style.ThemeColor_Yellow, R.style.ThemeColor_Green,
            R.style.ThemeColor_Teal, R.style.ThemeColor_Blue, R.style.ThemeColor_Indigo, R.style.ThemeColor_Purple,
            R.style.ThemeColor_Pink,
        )
        private val hues = floatArrayOf(0f, 20f, 45f, 75f, 160f, 195f, 225f, 260f, 300f)

        /** The accent style of [color]: by its hue, or the grey style for a colour with little saturation. */
        @JvmStatic
        fun styleForColor(color: Int): Int {
            val hsl = FloatArray(3)
            androidx.core.graphics.ColorUtils.colorToHSL(color, hsl)
            // Hue means little for low-saturation, near-black or near-white colours, so these go
            // grey before the hue is looked at.
            if (hsl[1] < 0.15f || hsl[2] < 0.08f || hsl[2] > 0.95f) return R.style.ThemeColor_Grey
            var index = 0
            for (i in hues.indices) {
                // Keeps the last start hue not above the colour's. For example, hue 200 gives Blue
                // (start 195).
                if (hsl[0] >= hues[i]) index = i
            }
            // Hues from 340 wrap back to Red; 350 would otherwise be Pink.
            if (hsl[0] >= 340f) index = 0
            return styles[index]
        }
    }
}
