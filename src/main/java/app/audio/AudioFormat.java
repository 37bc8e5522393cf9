/*
 * Immutable description of an audio stream by sample rate, channel count and integer encoding,
 * plus a derived frame size; UNSPECIFIED sets rate, channels and encoding to -1.
 */
package app.audio;

import java.util.Objects;

public final class AudioFormat {
    public static final AudioFormat UNSPECIFIED = new AudioFormat(-1, -1, -1);
    public final int sampleRate;
    public final int channelCount;
    public final int encoding;
    public final int bytesPerFrame;

    public AudioFormat(int sampleRate, int channelCount, int encoding) {
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
        this.encoding = encoding;
        // Frame size is bytesPerSample(encoding) times channelCount when ItemTypeRegistry.isPcm
        // accepts the encoding, else -1; for example 2 bytes per sample and 2 channels give 4.
        this.bytesPerFrame =
                ItemTypeRegistry.isPcm(encoding) ? ItemTypeRegistry.bytesPerSample(encoding) * channelCount : -1;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof AudioFormat))
            return false;
        AudioFormat format = (AudioFormat) other;
        // bytesPerFrame is left out because it follows from encoding and channelCount, and
        // hashCode uses the same three fields, so equal formats hash alike.
        return sampleRate == format.sampleRate && channelCount == format.channelCount
                && encoding == format.encoding;
    }

    @Override
    public int hashCode() {
        return Objects.hash(sampleRate, channelCount, encoding);
    }

    @Override
    public String toString() {
        return CoroutineHelpers.appendIntChar(
                new StringBuilder("AudioFormat[sampleRate=").append(sampleRate)
                        .append(", channelCount=").append(channelCount).append(", encoding="),
                encoding, ']');
    }
}
