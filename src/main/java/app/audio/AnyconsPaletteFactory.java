package app.audio;

import java.util.Arrays;
import java.util.List;

/** List helpers. */
public final class AnyconsPaletteFactory {
    private AnyconsPaletteFactory() {
    }

    public static List of(Object[] items) {
        return Arrays.asList(items);
    }
}
