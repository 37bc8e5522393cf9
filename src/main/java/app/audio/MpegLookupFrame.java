package app.audio;

import java.util.Arrays;

/**
 * <p>The MPEG location lookup table ("MLLT") frame.</p>
 */
public final class MpegLookupFrame extends Id3Frame {
    /** The number of MPEG frames between reference.*/
    public final int mpegFramesBetweenReference;
    /** The number of bytes between reference.*/
    public final int bytesBetweenReference;
    /** The number of milliseconds between reference.*/
    public final int millisecondsBetweenReference;
    /** The deviations in bytes.*/
    public final int[] bytesDeviations;
    /** The deviations in milliseconds.*/
    public final int[] millisecondsDeviations;

    /**
     * Creates a new Mpeg Lookup Table frame
     *
     * @param frames The number of MPEG frames between reference
     * @param bytes The number of bytes between reference
     * @param milliseconds The number of milliseconds between reference
     * @param bytesDeviations The deviations in bytes
     * @param millisecondsDeviations The deviations in milliseconds
     */
    public MpegLookupFrame(
            int frames, int bytes,
            int milliseconds,
            int[] bytesDeviations,
            int[] millisecondsDeviations
    ) {
        // The frame id "MLLT" is passed to the base frame.
        super("MLLT");
        this.mpegFramesBetweenReference = frames;
        this.bytesBetweenReference = bytes;
        this.millisecondsBetweenReference = milliseconds;
        // Both arrays are stored by reference, so later changes to them alter this frame's
        // equality and hash.
        this.bytesDeviations = bytesDeviations;
        this.millisecondsDeviations = millisecondsDeviations;
    }

    @Override
    public final boolean equals(Object other) {
        // The class is final, so the getClass check matches only another MpegLookupFrame.
        if (this == other) return true;
        else if (other != null && this.getClass() == other.getClass()) {
            MpegLookupFrame castOther = (MpegLookupFrame) other;
            return this.mpegFramesBetweenReference == castOther.mpegFramesBetweenReference
                    && this.bytesBetweenReference == castOther.bytesBetweenReference
                    && this.millisecondsBetweenReference == castOther.millisecondsBetweenReference
                    && Arrays.equals(this.bytesDeviations, castOther.bytesDeviations)
                    && Arrays.equals(this.millisecondsDeviations, castOther.millisecondsDeviations);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Uses the same fields as equals, so equal frames hash equally; overflow wraps silently.
        // With all counts zero and both arrays null (Arrays.hashCode gives 0), the result is 17
        // times 31 to the fifth, 486695567.
        int result = 17;
        result = 31 * result + this.mpegFramesBetweenReference;
        result = 31 * result + this.bytesBetweenReference;
        result = 31 * result + this.millisecondsBetweenReference;
        result = 31 * result + Arrays.hashCode(this.bytesDeviations);
        result = 31 * result + Arrays.hashCode(this.millisecondsDeviations);
        return result;
    }
}
