package app.audio;

/**
 * A marker object told apart by identity: the value of a lazy holder not yet built, or an API's
 * client key; the int names which.
 */
public final class TokenObject {
    /**
     * Compare by identity (==); two tokens of the same kind are still different.
     */
    public static final TokenObject UNINITIALIZED = new TokenObject(0);

    public final int kind;

    public TokenObject(int kind) {
        this.kind = kind;
    }
}
