package app.audio;

import kotlin.jvm.functions.Function0;

/** A value computed on demand by its block. */
public final class DeferredSource {
    public final Function0<?> block;

    /**
     * The block is kept here and not run; DeferredValues.compute runs it.
     */
    public DeferredSource(Function0<?> block) {
        this.block = block;
    }
}
