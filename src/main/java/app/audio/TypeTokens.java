package app.audio;

public abstract class TypeTokens {

    public static final TypedDispatcher typeToken;

    static {
        TypedDispatcher token = new TypedDispatcher(27);
        typeToken = token;
        Registry registry = Registry.instance;
    }
}
