/*
 * Builds the clock style choices for a font picker: a no-font entry, five remote fonts with scale
 * factors, and the current style if it is not among them. The UI is marked loading, each style is
 * resolved to a clock style with the preview config, and the list is posted to the dispatcher.
 * Otherwise the first failure goes to the callback with a null result.
 */
package app.audio

import dralalio.launcher.ataglance.DefaultStyle.Serialized
import dralalio.launcher.text.RemoteFont

class FontStyleLoader(
    val scope: StyleScope,
    val repository: StyleRepository,
    val fontCatalog: FontCatalog,
    val dispatcher: StyleOptionsDispatcher,
    val errorHandler: StyleLoad,
    val callback: StyleLoadCallback,
) {

    suspend fun loadFontStyles() {
        val currentStyle = repository.currentStyle() as? Serialized
        val styles = mutableListOf(Serialized(null))
        styles.addAll(
            listOf(
                Serialized(RemoteFont("albert-sans", 3), 1.06f),
                Serialized(RemoteFont("pirata-one", 4), 1.63f),
                Serialized(RemoteFont("monoton", 4), 1.19f),
                Serialized(RemoteFont("press-start-2p", 4), 0.66f),
                Serialized(RemoteFont("rubik-glitch", 4), 0.9f),
            )
        )
        // The current style is appended after the built-in list unless it is one of them, so each
        // style appears once.
        currentStyle?.let { if (it !in styles) styles.add(it) }

        scope.updateUi { it.copy(isLoading = true) }

        val styleOptions =
            try {
                styles.map { style ->
                    val clockStyle = repository.clockStyle(style, repository.previewConfig).getOrThrow()
                    // Selection uses equality, so when the current style is not a Serialized,
                    // currentStyle is null and no option is selected.
                    val isSelected = style == currentStyle
                    ClockStyleOption(style, clockStyle, isSelected)
                }
            } catch (t: Throwable) {
                callback.onResult(null, t)
                return
            }

        scope.post { dispatcher.dispatch(styleOptions) }
    }
}
