package app.audio;

import java.util.List;

/** Finds the keyframe that holds the current frame of a keyframe animation. */
public final class KeyframeList {
    public final KeyframeInterpolator owner;
    public final List keyframes;

    public KeyframeList(KeyframeInterpolator owner, List keyframes) {
        this.owner = owner;
        this.keyframes = keyframes;
    }

    /** The keyframe whose span holds the current frame; the first before it starts, the last after it ends. */
    public Keyframe getProgress() {
        // An empty list throws here, so there must be at least one keyframe.
        Keyframe found = (Keyframe) keyframes.get(0);
        for (Object item : keyframes) {
            Keyframe keyframe = (Keyframe) item;
            // The last keyframe that starts at or before the frame wins, so the keyframes must be
            // sorted by startFrame.
            if (owner.valueType >= keyframe.startFrame) {
                found = keyframe;
            }
        }
        return found;
    }
}
