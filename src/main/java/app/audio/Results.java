package app.audio;

import kotlin.ResultKt;

/** Kotlin's result checks. */
public final class Results {
    private Results() {
    }

    /** Throws the failure that a coroutine was resumed with, if it was resumed with one. */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
