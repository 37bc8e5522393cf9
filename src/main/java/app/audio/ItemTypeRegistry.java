package app.audio;

import androidx.media3.common.util.Util;

/** PCM encoding facts for audio formats, answered by media3's Util. */
public final class ItemTypeRegistry {
    private ItemTypeRegistry() {
    }

    public static boolean isPcm(int encoding) {
        return Util.isEncodingLinearPcm(encoding);
    }

    /** The bytes of one sample of one channel in the given PCM encoding. */
    public static int bytesPerSample(int encoding) {
        // With one channel the frame size equals the sample size, so 16-bit PCM gives 2.
        return Util.getPcmFrameSize(encoding, 1);
    }
}
