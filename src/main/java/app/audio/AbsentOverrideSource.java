package app.audio;

/** No overrides. */
public final class AbsentOverrideSource extends OverrideSource {
    /**
     * The one instance; the constructor is private.
     */
    public static final AbsentOverrideSource instance = new AbsentOverrideSource();

    private AbsentOverrideSource() {
    }

    @Override
    public boolean isPresent() {
        return false;
    }

    @Override
    public Object get() {
        // Always throws: callers must check isPresent first.
        throw new IllegalStateException("No override source is present.");
    }
}
