package app.audio;

import java.lang.reflect.InvocationTargetException;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

/** A coroutine exception handler whose work needs only the exception; reflective failures surface unchecked. */
public interface ContextExceptionHandler extends CoroutineExceptionHandler {
    void handleUncaught(Throwable exception) throws IllegalAccessException, InvocationTargetException;

    @Override
    default void handleException(CoroutineContext context, Throwable exception) {
        try {
            // The coroutine context is dropped; only the exception is passed on.
            handleUncaught(exception);
        } catch (IllegalAccessException | InvocationTargetException e) {
            // The checked reflective exceptions are wrapped, keeping them as the cause, since
            // handleException cannot throw them.
            throw new RuntimeException(e);
        }
    }
}
