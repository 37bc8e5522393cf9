package app.audio;

/** A key object told apart by identity (an API's client key); the int names which. */
public final class TokenObject {
    public final int kind;

    public TokenObject(int kind) {
        this.kind = kind;
    }
}
