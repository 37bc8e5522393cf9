/*
 * Holds one int constant, set to zero in a static initializer.
 */
package app.audio;

public abstract class DefaultValues {
    public static final int defaultValue;

    static {
        defaultValue = 0;
        DefaultValues.class.getClassLoader();
    }
}
