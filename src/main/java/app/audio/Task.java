package app.audio;

import kotlin.jvm.functions.Function0;

/** A function of no argument: the app's no-argument lambdas implement it, with the method {@code invoke}. */
public interface Task extends Function0<Object> {
}
