package app.audio

import dralalio.launcher.ataglance.AtAGlanceStyle
import dralalio.launcher.themes.ThemeFont

/** How a theme looks beyond its colours: its clock style and its font. */
class ThemeAppearance(@JvmField val clockStyle: AtAGlanceStyle.Serialized, @JvmField val font: ThemeFont)
