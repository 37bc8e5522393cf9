package app.audio;

import kotlin.jvm.functions.Function1;

/**
 * A function of one argument: the app's one-argument lambdas (option blocks, module bodies, dialog
 * builders) implement it, so Kotlin code can call them as {@code (Any?) -> Any?}.
 */
public interface Handler extends Function1<Object, Object> {
}
