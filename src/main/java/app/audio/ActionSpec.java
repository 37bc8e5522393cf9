package app.audio;

/** The action of a dialog button, given by its kind and id, with an optional argument. */
public final class ActionSpec {
    public final int kind;

    public final int id;

    public final Object argument;

    public ActionSpec(int kind, int id, Object argument) {
        this.kind = kind;
        this.id = id;
        this.argument = argument;
    }
}
