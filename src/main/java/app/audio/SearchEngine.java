package app.audio;

/** A web search engine. */
public class SearchEngine {
}
