package app.audio;

/** Three state flags of a module: dirty, changed and ready. */
public final class ModuleFlags {
    /**
     * All three start false and are set independently; nothing here links them.
     */
    public boolean dirty;

    public boolean changed;

    public boolean ready;
}
