/*
 * A coroutine exception handler element that acts only on API levels 26 and 27. On those levels it
 * looks up a public static method named getUncaughtExceptionPreHandler on Thread. If that method
 * returns an UncaughtExceptionHandler, the exception is passed to it together with the current
 * thread. The lookup runs once and its outcome is cached in _preHandler. On every other level, and
 * whenever no handler is found, the exception is not forwarded.
 */
package app.audio;

import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class SafeUncaughtExceptionHandler extends AbstractCoroutineContextElement implements ContextExceptionHandler {
    // Holds this instance until the reflective lookup has run, then the found method or null.
    private volatile Object _preHandler = this;

    public SafeUncaughtExceptionHandler() {
        super(CoroutineExceptionHandler.Key);
    }

    @Override
    public final void handleUncaught(Throwable exception) throws IllegalAccessException, InvocationTargetException {
        int sdk = Build.VERSION.SDK_INT;
        // The range covers 26 through 27 inclusive. SDK 25 or 28, for example, skips everything.
        if (26 <= sdk && sdk < 28) {
            Object cached = this._preHandler;
            Thread.UncaughtExceptionHandler handler = null;
            Method preHandler;
            // A field still holding this means no lookup has happened yet. A cached null means the
            // lookup failed, and it is not tried again.
            if (cached != this) {
                preHandler = (Method) cached;
            } else {
                try {
                    preHandler = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler", new Class[0]);
                    // Only a public static method is kept, because it is invoked below with a null
                    // receiver.
                    if (!Modifier.isPublic(preHandler.getModifiers()) || !Modifier.isStatic(preHandler.getModifiers())) {
                        preHandler = null;
                    }
                } catch (Throwable ignored) {
                    preHandler = null;
                }
                // The field is volatile, and every lookup reaches the same outcome. Threads racing
                // here can at worst repeat the lookup before the cache is seen.
                this._preHandler = preHandler;
            }
            Object result;
            if (preHandler != null) {
                result = preHandler.invoke(null, new Object[0]);
            } else {
                result = null;
            }
            // The instanceof check also rejects a null result, so nothing is forwarded when the
            // pre-handler is absent.
            if (result instanceof Thread.UncaughtExceptionHandler) {
                handler = (Thread.UncaughtExceptionHandler) result;
            }
            if (handler != null) {
                handler.uncaughtException(Thread.currentThread(), exception);
            }
        }
    }
}
