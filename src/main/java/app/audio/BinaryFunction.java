package app.audio;

import kotlin.jvm.functions.Function2;

/** A function of two arguments: the app's two-argument lambdas implement it, with the method {@code invoke}. */
public interface BinaryFunction extends Function2<Object, Object, Object> {
}
