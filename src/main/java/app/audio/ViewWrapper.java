package app.audio;

/** Wraps an inner view model object. */
public final class ViewWrapper {
    /**
     * Any object, null included; fixed once constructed.
     */
    public final Object inner;

    public ViewWrapper(Object inner) {
        this.inner = inner;
    }
}
