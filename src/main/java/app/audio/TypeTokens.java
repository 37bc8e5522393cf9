/*
 * Class initialization builds the shared TypedDispatcher and reads Registry.instance, which also
 * initializes Registry.
 */
package app.audio;

public abstract class TypeTokens {

    public static final TypedDispatcher typeToken;

    static {
        typeToken = new TypedDispatcher(27);
        Registry registry = Registry.instance;
    }
}
