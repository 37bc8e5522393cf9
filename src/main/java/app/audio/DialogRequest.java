package app.audio;

/** A request that a dialog hands on to its owner (ActionSwitch 20 asks for the sign-in). */
public final class DialogRequest {
    public final int code;
    public final int flags;
    public final Object data;

    public DialogRequest(int code, int flags, Object data) {
        this.code = code;
        this.flags = flags;
        this.data = data;
    }
}
