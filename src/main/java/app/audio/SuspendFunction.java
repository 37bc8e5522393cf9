package app.audio;

/** A suspend lambda of two arguments: invoke(first, second, continuation). */
public interface SuspendFunction extends TriFunction {
}
