package app.audio

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

/** Starts activities from any context: outside an activity, in a new task. */
object Launcher {
    fun start(intent: Intent, context: Context, options: Bundle?) {
        // Android refuses an activity start from a non-activity context without
        // FLAG_ACTIVITY_NEW_TASK. The flag is added to the caller's own intent.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent, options)
    }
}
