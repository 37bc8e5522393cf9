package app.audio

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Tries the web suggestions of the chosen engine with a test query and shows the outcome. */
class SearchTester(private val scope: CoroutineScope, private val suggestions: WebSearchSuggestions, private val sendChannel: SendChannel) {
    fun run(featureUtils: FeatureUtils) {
        // Does nothing unless the feature is on and an engine is chosen.
        if (!featureUtils.enabled || !suggestions.hasSelectedEngine()) return
        scope.launch {
            val result = suggestions.getSuggestions("test")
            // A failure shows its toString in place of the list.
            val text = result.fold({ list -> list.joinToString("\n") { it.text } }, { it.toString() })
            sendChannel.show { textDialog("Search test", text) }
        }
    }
}
