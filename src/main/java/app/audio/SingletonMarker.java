/*
 * Stateless marker with one shared INSTANCE; all instances are equal to each other and all hash to
 * 0.
 */
package app.audio;

public final class SingletonMarker {

    public static final SingletonMarker INSTANCE = new SingletonMarker();

    static {
        // Loading the class registers the codes 0, 1 and 2 with AudioUtils, once per class load.
        AudioUtils.register(0);
        AudioUtils.register(1);
        AudioUtils.register(2);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SingletonMarker)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return 0;
    }
}
