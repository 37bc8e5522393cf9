package app.audio;

import java.util.regex.Matcher;

/** One match of a regex in an input (Kotlin's MatchResult): its text and range, and the next match after it. */
public final class RegexMatch {
    public final Matcher matcher;
    public final String value;
    public final int start;
    public final int end;
    private final CharSequence input;

    private RegexMatch(Matcher matcher, CharSequence input) {
        this.matcher = matcher;
        this.input = input;
        // Copied at construction, because the matcher is shared and later find calls move it on.
        this.value = matcher.group();
        this.start = matcher.start();
        this.end = matcher.end();
    }

    /** The first match at or after from, or null. */
    public static RegexMatch find(Matcher matcher, CharSequence input, int from) {
        // from may equal the length, to allow an empty match at the end; Matcher.find(int) throws
        // beyond it.
        return from <= input.length() && matcher.find(from) ? new RegexMatch(matcher, input) : null;
    }

    /** The next match; after an empty match the search moves on by one character. */
    public RegexMatch next() {
        // For example, an empty match at 3 resumes from 4, so the search never stops on the same
        // spot.
        return find(matcher, input, end == start ? end + 1 : end);
    }
}
