package app.audio;

/** A value that an animation layer asks for at each frame (a merged callback, chosen by kind). */
public abstract class ValueCallback {
    public final int kind;

    /**
     * The kind is fixed for the callback's whole life.
     */
    public ValueCallback(int kind) {
        this.kind = kind;
    }

    public abstract Object apply(FrameInfo frameInfo);
}
