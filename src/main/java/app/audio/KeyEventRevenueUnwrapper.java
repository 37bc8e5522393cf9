package app.audio;

/** Unwraps an outcome. */
public final class KeyEventRevenueUnwrapper {
    private KeyEventRevenueUnwrapper() {
    }

    /** The value, or null for a failed outcome. */
    public static Object unwrap(Object result) {
        return result instanceof ErrorResult ? null : result;
    }
}
