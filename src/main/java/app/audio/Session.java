package app.audio;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

/** A running session that a SessionHolder keeps: the scope its work runs in, its work, and a value waiting for it. */
public class Session {
    /** Where the session's work is launched. */
    public CoroutineScope scope;

    /** The session's work (a suspend function of no argument). */
    public Function1<? super Continuation<? super kotlin.Unit>, ?> work;

    /** A value waiting for the session, cleared once its work is launched. */
    public Object pending;
}
