package app.audio

/** The list a suggestion item is shown in. */
interface SuggestionsHost {
    /**
     * Gets the item itself, so the host can read its description and loaded suggestions.
     */
    fun show(item: BaseSuggestionItem)
}

/** The image loader of suggestion items. */
interface ImageLoader

/** The preferences of suggestion items. */
interface Preferences

/** The store of the items that suggestion items offer. */
interface ItemStore

/** Gives suggestion items their titles. */
interface TitleSource

/** Gives suggestion items the scope of the screen they are shown on. */
interface ScopeProvider
