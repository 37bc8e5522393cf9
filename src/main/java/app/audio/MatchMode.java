package app.audio;

import kotlin.jvm.functions.Function1;

/** How a match sequence steps from one match to the next: ANY takes every following match. */
public final class MatchMode {
    /**
     * Only RegexMatch inputs work; a null next() ends the sequence.
     */
    public static final Function1<Object, Object> ANY = match -> ((RegexMatch) match).next();

    private MatchMode() {
    }
}
