package app.audio;

public abstract class TypeTokens {

    public static final TypeToken typeToken;

    static {
        TypeToken token = new TypeToken(27);
        typeToken = token;
        Registry registry = Registry.instance;
    }
}
