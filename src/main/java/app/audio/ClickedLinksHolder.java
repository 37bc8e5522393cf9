package app.audio;

import android.content.SharedPreferences;

/** Holds the preferences that record the links the user opened. */
public final class ClickedLinksHolder {
    public final SharedPreferences links;

    /**
     * Keeps the preferences object as given; nothing is read here.
     */
    public ClickedLinksHolder(SharedPreferences links) {
        this.links = links;
    }
}
