package app.audio;

/** The formatter of search results. */
public class ResultFormatter {
}
