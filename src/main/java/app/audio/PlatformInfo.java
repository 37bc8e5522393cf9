package app.audio;

import androidx.media3.common.util.Util;

/** Device facts kept by the media library (media3 Util); touching it loads that class. */
public final class PlatformInfo {
    /**
     * Both are copied when this class loads, which first initializes media3's Util.
     */
    public static final String DEVICE_NAME = Util.DEVICE;
    public static final String tag = Util.DEVICE_DEBUG_INFO;

    private PlatformInfo() {
    }
}
