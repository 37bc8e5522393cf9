package app.audio;

/** An action queued on a DeferredQueue for its owner, chosen by kind. */
public final class DeferredAction {
    public final Owner owner;
    public final Object data;
    /**
     * kind decides what is done with the action, and data carries what that kind needs.
     */
    public final int kind;

    public DeferredAction(Owner owner, Object data, int kind) {
        this.owner = owner;
        this.data = data;
        this.kind = kind;
    }
}
