package app.audio;

/** Makes the fetcher for a request's data, or answers null when it does not serve that data. */
public interface SourceFactory {
    /**
     * A null answer means this factory does not serve the data, so callers must check before
     * fetching.
     */
    SourceFetcher intercept(Object data, RequestOptions options, FieldHolder fieldHolder);
}
