package app.audio;

import kotlin.jvm.functions.Function3;

/** A function of three arguments: the app's three-argument lambdas implement it, with the method {@code invoke}. */
public interface TriFunction extends Function3<Object, Object, Object, Object> {
}
