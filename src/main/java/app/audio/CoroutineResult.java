package app.audio;

/** A finished coroutine's value, wrapped so it differs from the suspension marker. */
public final class CoroutineResult {
    /**
     * May hold null; the wrapper, not the value, marks completion.
     */
    public final Object value;

    public CoroutineResult(Object value) {
        this.value = value;
    }
}
