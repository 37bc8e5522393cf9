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

    /** The style the settings hold; the default style with the system font when they hold none or one not read. */
    fun currentStyle(): AtAGlanceStyle.Serialized =
        preferences.getString(KEY, null)?.let { decode(it) } ?: DefaultStyle.Serialized(null)

    /** Makes the style the one the settings hold. */
    fun setCurrentStyle(style: AtAGlanceStyle.Serialized) {
        // apply updates the in-memory settings at once and writes to disk in the background.
        preferences.edit().putString(KEY, encode(style)).apply()
    }

    /** The style resolved with [config]; a failure when one of its fonts cannot be loaded. */
    fun clockStyle(style: AtAGlanceStyle.Serialized, config: StyleConfig): Result<ClockStyle> = runCatching {
        // runCatching turns font load failures and the unknown-style throw into a failed Result.
        // Only the default style scales its text: a clock size of 40 px with scale 1.5 gives 60
        // px, while other styles pass size 0.
        when (style) {
            is DefaultStyle.Serialized ->
                DefaultClockItem(textStyle(style.font, config.textColor, config.clockTextSize * style.scale))
            is VerticalClockStyle.Serialized ->
                ClockTileItem(textStyle(style.font, config.textColor), VERTICAL_CLOCK_GAP_DP)
            is DayOfWeekStyle.Serialized ->
                DayOfWeekItem(textStyle(style.timeFont, config.textColor), textStyle(style.dayFont, config.accentColor))
            // The style's font writes the bold background text; the inner text is in the system font.
            is MinimalistTextStyle.Serialized ->
                MinimalistTileStyle(textStyle(style.font, config.textColor), textStyle(null, config.textColor))
            is BigSmallClockStyle.Serialized -> BigSmallClockItem(textStyle(style.font, config.textColor))
            is OverlapClockStyle.Serialized -> OverlapClockItem(textStyle(style.font, config.textColor))
            else -> throw IllegalArgumentException("Not a clock style: $style")
        }
    }

    /**
     * A null font is passed on as null, which the minimalist style relies on for its system-font
     * inner text.
     */
    private fun textStyle(font: RemoteFont?, color: Int, textSize: Float = 0f) =
        TileTextStyle(font?.let { fonts.load(it) }, color, textSize)

    /**
     * For example, the default style with font "Sans", variant "bold" and scale 1.0 is stored as
     * "default|Sans:bold|1.0", and with no font as "default|-|1.0".
     */
    companion object {
        /** The stored text of a style: its kind, then its fonts as name:variant ("-" for none), then its size factor. */
        fun encode(style: AtAGlanceStyle.Serialized): String = when (style) {
            is DefaultStyle.Serialized -> listOf("default", encode(style.font), style.scale.toString())
            is VerticalClockStyle.Serialized -> listOf("vertical", encode(style.font))
            is DayOfWeekStyle.Serialized -> listOf("day_of_week", encode(style.dayFont), encode(style.timeFont))
            is MinimalistTextStyle.Serialized -> listOf("minimalist", encode(style.font))
            is BigSmallClockStyle.Serialized -> listOf("big_small", encode(style.font))
            is OverlapClockStyle.Serialized -> listOf("overlap", encode(style.font))
            else -> throw IllegalArgumentException("Not a clock style: $style")
        }.joinToString("|")

        // decode splits a font at its first ':', so a font name must hold no ':'. No part may hold
        // '|'.
        private fun encode(font: RemoteFont?): String =
            if (font == null) "-" else font.name + (font.variant?.let { ":$it" } ?: "")

        /** The style that the stored text names, or null when it names none. */
        fun decode(text: String): AtAGlanceStyle.Serialized? {
            // split always gives at least one part, so parts[0] exists even for an empty text,
            // which matches no kind.
            val parts = text.split('|')
            // Missing and "-" parts both give no font, so texts that are shorter than expected
            // still decode.
            fun font(index: Int): RemoteFont? = parts.getOrNull(index)?.takeIf { it != "-" }
                ?.let { RemoteFont(it.substringBefore(':'), if (':' in it) it.substringAfter(':') else null) }
            // The default style needs a readable scale: "default|-" or "default|-|x" gives null,
            // as unknown kinds do, and currentStyle then falls back to the default style with the
            // system font.
            return when (parts[0]) {
                "default" -> DefaultStyle.Serialized(font(1), parts.getOrNull(2)?.toFloatOrNull() ?: return null)
                "vertical" -> VerticalClockStyle.Serialized(font(1))
                "day_of_week" -> DayOfWeekStyle.Serialized(font(1), font(2))
                "minimalist" -> MinimalistTextStyle.Serialized(font(1))
                "big_small" -> BigSmallClockStyle.Serialized(font(1))
                "overlap" -> OverlapClockStyle.Serialized(font(1))
                else -> null
            }
        }

        /** The settings key of the at-a-glance clock style. */
        const val KEY = "dralalio.launcher.key.AT_A_GLANCE_STYLE"

        /** The gap below the hours of the vertical clock, in dp. */
        private const val VERTICAL_CLOCK_GAP_DP = 0f
    }
}
