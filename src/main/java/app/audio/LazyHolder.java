package app.audio;

/** A value built once from its initializer by the class that holds it; value is Uninitialized.MARKER until then. */
public final class LazyHolder {
    /**
     * Fixed when built; initializer and value are set later by the holding class.
     */
    public final int kind;
    public final boolean flag;
    public Object initializer;
    public Object value;

    public LazyHolder(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }
}
