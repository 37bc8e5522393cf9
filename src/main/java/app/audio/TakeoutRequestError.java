package app.audio;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;

/** Why the backend refused a data export (takeout) request; its serializer is LazyValueProvider 5. */
public enum TakeoutRequestError {
    INVALID_EMAIL,
    TOO_MANY_REQUESTS,
    UNKNOWN;

    public static final Companion Companion = new Companion();

    /**
     * PUBLICATION: threads racing on first use may each build a serializer, but all of them get
     * the first value stored.
     */
    private static final Lazy<Object> cachedSerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION,
            new LazyValueProvider(5));

    /** The enum's companion: its serializer. */
    public static final class Companion {
        private Companion() {
        }

        public KSerializer<TakeoutRequestError> serializer() {
            // This cast is unchecked, so LazyValueProvider(5) must yield this enum's serializer.
            return (KSerializer<TakeoutRequestError>) cachedSerializer.getValue();
        }
    }
}
