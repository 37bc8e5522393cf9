package app.audio;

import android.content.SharedPreferences;

/** The move to new terms: its preferences record what the user did. */
public final class TermsMigration {
    public final SharedPreferences preferences;

    /**
     * Only holds the given preferences; nothing here reads or writes them.
     */
    public TermsMigration(SharedPreferences preferences) {
        this.preferences = preferences;
    }
}
