package app.audio;

import kotlin.jvm.functions.Function0;

/** Finds the first match of a regex in an input (kind 8), the seed of a match sequence. */
public final class MatchSource implements Function0<Object> {
    public final int kind;
    public final SerializableRegex regex;
    public final CharSequence input;

    public MatchSource(int kind, SerializableRegex regex, CharSequence input) {
        this.kind = kind;
        this.regex = regex;
        this.input = input;
    }

    @Override
    public Object invoke() {
        // Starts at index 0 with a new matcher on every call, so each iteration begins at the
        // input's first match.
        return RegexMatch.find(regex.pattern.matcher(input), input, 0);
    }
}
