package app.audio;

/** Hears a slider's live changes for its owner, the settings that own the slider. */
public final class SliderChangeListener {
    public final Object owner;

    /**
     * owner is kept as given and typed Object; this class itself never reads it.
     */
    public SliderChangeListener(Object owner) {
        this.owner = owner;
    }
}
