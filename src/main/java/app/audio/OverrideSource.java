package app.audio;

/** Where flag overrides come from: absent, the overrides file, or the overrides read from it. */
public abstract class OverrideSource {
    /**
     * Tells whether get() has a value to give for this source.
     */
    public abstract boolean isPresent();

    public abstract Object get();
}
