package app.audio;

import kotlin.jvm.functions.Function2;

/** A suspend lambda of one argument: invoked with the argument and its continuation. */
public interface SuspendFunction extends Function2<Object, Object, Object> {
}
