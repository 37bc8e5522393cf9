package app.audio;

/** A marker object told apart by identity, such as the value of a lazy holder not yet built. */
public final class TokenObject {
    public static final TokenObject UNINITIALIZED = new TokenObject(0);

    public final int id;

    public TokenObject(int id) {
        this.id = id;
    }
}
