package app.audio;

import kotlin.Lazy;
import kotlin.LazyKt;

/** The offset formats made on first use: the default one writes signed hours and minutes, "+0530". */
public final class OffsetFormats {
    private OffsetFormats() {
    }

    /**
     * LazyKt.lazy builds it on the first get, under a lock, then returns the same one.
     */
    public static final Lazy<Object> defaultFormat = LazyKt.lazy(new LazyValueProvider(26));
}
