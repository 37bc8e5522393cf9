package app.audio;

import java.util.ArrayList;
import java.util.List;

/** The database's writer and reader connection pools. */
public final class ConnectionPools {
    /**
     * Writer and reader keep separate lists, and each is dumped on its own.
     */
    public final Pool writer = new Pool();
    public final Pool reader = new Pool();

    /** A pool of connections; each is named by what holds it. */
    public static final class Pool {
        public final List<String> connections = new ArrayList<>();

        /** Appends one line per connection to the dump. */
        public final void dumpPool(StringBuilder dump) {
            for (String connection : this.connections) {
                // Each line is a tab, the holder's name and a newline; an empty pool adds nothing.
                dump.append("\t").append(connection).append("\n");
            }
        }
    }
}
