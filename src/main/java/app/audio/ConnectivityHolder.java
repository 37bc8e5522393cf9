package app.audio;

import android.content.Context;

/** Holds the application context from which the connectivity service is looked up. */
public class ConnectivityHolder implements LyricsLoader {
    public final Context context;

    /**
     * Expects the application context, as the class comment says.
     */
    public ConnectivityHolder(Context context) {
        this.context = context;
    }
}
