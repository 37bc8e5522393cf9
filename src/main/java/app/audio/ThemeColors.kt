package app.audio

/** The theme's colours for one dark-mode setting. */
interface ThemeColors
