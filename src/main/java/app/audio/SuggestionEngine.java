package app.audio;

/** The engine of search suggestions. */
public class SuggestionEngine {
}
