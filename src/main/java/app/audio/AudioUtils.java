package app.audio;

import androidx.media3.common.util.Util;

/** media3's bundle field keys: an int written in the largest radix. */
public final class AudioUtils {
    private AudioUtils() {
    }

    public static String register(int field) {
        // The radix is 36, so field 1000 becomes "rs".
        return Util.intToStringMaxRadix(field);
    }
}
