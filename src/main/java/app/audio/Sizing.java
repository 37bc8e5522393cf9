package app.audio;

/** Pixel sizing helpers. */
public final class Sizing {
    /** A size in pixels rounded to the nearest whole pixel. */
    public static int describeBackoff(float size) {
        return Math.round(size);
    }
}
