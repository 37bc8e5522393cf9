package app.audio;

/** One encoding of a track; its segment index may be null. */
public final class Representation {
    public final SegmentIndex segmentIndex;

    public Representation(SegmentIndex segmentIndex) {
        this.segmentIndex = segmentIndex;
    }

    /**
     * Null when the track has no segment index.
     */
    public SegmentIndex getSegmentIndex() {
        return segmentIndex;
    }
}
