package app.audio;

import androidx.media3.common.PlaybackException;

/** The names of media3's playback error codes. */
public final class CodeLookup {
    private CodeLookup() {
    }

    public static String forCode(int code) {
        // Only a lookup: the code is passed to media3 unchanged.
        return PlaybackException.getErrorCodeName(code);
    }
}
