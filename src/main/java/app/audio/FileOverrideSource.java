package app.audio;

/** A present override source: the overrides file, or the overrides read from it. */
public final class FileOverrideSource extends OverrideSource {
    public final Object value;

    public FileOverrideSource(Object value) {
        this.value = value;
    }

    @Override
    public boolean isPresent() {
        // Always present, even when the value it holds is null.
        return true;
    }

    @Override
    public Object get() {
        return value;
    }
}
