/*
 * Stand-in for the app's crash and error reporting (Firebase Crashlytics, which no package registry
 * here serves): the reported error is written to the log only.
 */
package app.audio;

import android.util.Log;

public final class ErrorLogger {
    private ErrorLogger() {
    }

    public static void log(Throwable error) {
        Log.w("ErrorLogger", "Non-fatal error", error);
    }
}
