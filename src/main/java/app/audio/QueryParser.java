package app.audio;

/** The parser of search queries. */
public class QueryParser {
}
