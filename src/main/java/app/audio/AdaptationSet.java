package app.audio;

import java.util.List;

/** A set of interchangeable representations of one track type (C.TRACK_TYPE_*). */
public final class AdaptationSet {
    public final int type;
    /**
     * Held as given, not copied, so later changes to the caller's list show here.
     */
    public final List<Representation> representations;

    public AdaptationSet(int type, List<Representation> representations) {
        this.type = type;
        this.representations = representations;
    }
}
