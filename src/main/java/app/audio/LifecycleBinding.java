package app.audio;

/** Binds something to the lifecycle its holder keeps. */
public final class LifecycleBinding {
    /**
     * The binding keeps only the holder; lifecycle and handler belong to the holder.
     */
    public final LifecycleHolder holder;

    public LifecycleBinding(LifecycleHolder holder) {
        this.holder = holder;
    }
}
