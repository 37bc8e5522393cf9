package app.audio

import android.content.SharedPreferences
import android.content.res.Resources
import dralalio.launcher.R
import dralalio.launcher.ataglance.AtAGlanceStyle
import dralalio.launcher.ataglance.BigSmallClockStyle
import dralalio.launcher.ataglance.DayOfWeekStyle
import dralalio.launcher.ataglance.DefaultStyle
import dralalio.launcher.ataglance.MinimalistTextStyle
import dralalio.launcher.ataglance.OverlapClockStyle
import dralalio.launcher.ataglance.VerticalClockStyle
import dralalio.launcher.text.RemoteFont

/**
 * The at-a-glance clock styles: the one the settings hold, and each style resolved into what its
 * tile binds, its fonts loaded from the font service.
 */
class StyleRepository(
    private val preferences: SharedPreferences,
    resources: Resources,
    private val fonts: RemoteFontService,
) {
    /** The colours and size the styles are resolved with, on the home screen and in the picker. */
    @JvmField
    val previewConfig = StyleConfig(
        resources.getColor(R.color.at_a_glance_text, null),
        resources.getColor(R.color.at_a_glance_accent, null),
        resources.getDimension(R.dimen.at_a_glance_clock_text_size),
    )

    /** The style the settings hold; the default style with the system font when they hold none. */
    fun currentStyle(): AtAGlanceStyle.Serialized =
        preferences.getString(KEY, null)?.let { AtAGlanceStyle.Serialized.Companion.decode(it) }
            ?: DefaultStyle.Serialized(null)

    /** Makes the style the one the settings hold. */
    fun setCurrentStyle(style: AtAGlanceStyle.Serialized) {
        preferences.edit().putString(KEY, style.encode()).apply()
    }

    /** The style resolved with [config]; a failure when one of its fonts cannot be loaded. */
    fun clockStyle(style: AtAGlanceStyle.Serialized, config: StyleConfig): Result<ClockStyle> = runCatching {
        when (style) {
            is DefaultStyle.Serialized ->
                DefaultClockItem(textStyle(style.font, config.textColor, config.clockTextSize * style.scale))
            is VerticalClockStyle.Serialized ->
                ClockTileItem(textStyle(style.font, config.textColor), VERTICAL_CLOCK_GAP_DP)
            is DayOfWeekStyle.Serialized ->
                DayOfWeekItem(textStyle(style.textFont, config.textColor), textStyle(style.dayFont, config.accentColor))
            is MinimalistTextStyle.Serialized ->
                MinimalistTileStyle(textStyle(style.backgroundFont, config.textColor), textStyle(style.innerFont, config.textColor))
            is BigSmallClockStyle.Serialized -> BigSmallClockItem(textStyle(style.font, config.textColor))
            is OverlapClockStyle.Serialized -> OverlapClockItem(textStyle(style.font, config.textColor))
        }
    }

    private fun textStyle(font: RemoteFont?, color: Int, textSize: Float = 0f) =
        TileTextStyle(font?.let { fonts.load(it) }, color, textSize)

    companion object {
        /** The settings key of the at-a-glance clock style. */
        const val KEY = "dralalio.launcher.key.AT_A_GLANCE_STYLE"

        /** The gap below the hours of the vertical clock, in dp. */
        private const val VERTICAL_CLOCK_GAP_DP = 0f
    }
}
