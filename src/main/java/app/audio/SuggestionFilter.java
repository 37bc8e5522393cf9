package app.audio;

/** The filter of search suggestions. */
public class SuggestionFilter {
}
