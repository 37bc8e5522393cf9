package app.audio;

/** The ranker of search results. */
public class ResultRanker {
}
