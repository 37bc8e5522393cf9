package app.audio;

import java.io.IOException;

/** Fetches the bytes of one request's source. */
public interface SourceFetcher {
    /**
     * Returns the whole source in memory; failures come as IOException.
     */
    byte[] fetch() throws IOException;
}
