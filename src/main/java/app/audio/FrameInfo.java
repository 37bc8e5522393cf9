package app.audio;

/** The animation frame that a value callback is asked about. */
public final class FrameInfo {
    /**
     * The frame's point in the animation, as the value callback receives it.
     */
    public final float progress;

    public FrameInfo(float progress) {
        this.progress = progress;
    }
}
