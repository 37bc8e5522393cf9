package app.audio;

import java.util.stream.IntStream;

/** The code point stream of a text. */
public final class CharStreams {
    private CharStreams() {
    }

    public static IntStream fromCodePoints(CharSequence text) {
        return text.codePoints();
    }
}
