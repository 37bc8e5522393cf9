package app.audio;

import java.util.stream.IntStream;

/** The char and code point streams of a text. */
public final class CharStreams {
    private CharStreams() {
    }

    public static IntStream fromChars(CharSequence text) {
        return text.chars();
    }

    public static IntStream fromCodePoints(CharSequence text) {
        return text.codePoints();
    }
}
