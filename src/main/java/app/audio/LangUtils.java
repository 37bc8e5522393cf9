package app.audio;

/** Small comparisons of the bundled libraries. */
public final class LangUtils {
    private LangUtils() {
    }

    public static int compareLongs(long a, long b) {
        return Long.compare(a, b);
    }
}
