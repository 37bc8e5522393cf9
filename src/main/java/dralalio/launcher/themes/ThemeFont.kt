package dralalio.launcher.themes

/** The font of a theme's texts: the app's default font, the Pro font, or a downloadable one (app.audio.ThemeFontSpec). */
abstract class ThemeFont {
    /** The app's own font. */
    object Default : ThemeFont()

    /** The font that comes with Pro. */
    object Pro : ThemeFont()
}
