package app.audio

/** Applies the launcher's theme and gives its colours. */
interface ThemeController
