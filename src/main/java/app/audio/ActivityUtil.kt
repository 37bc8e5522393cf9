@file:JvmName("ActivityUtil")

package app.audio

import android.app.ActivityOptions
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import dralalio.launcher.util.exception.ActivityLaunchFailedException

/** The options as the bundle that startActivity takes. */
fun toBundle(options: ActivityOptions): Bundle? = options.toBundle()

/** Starts [intent] from [context], opening from [view]'s bounds when there is one; a failure is an [ActivityLaunchFailedException]. */
fun startActivity(intent: Intent, context: Context, view: View?) {
    var options: Bundle? = null
    if (view != null) {
        // The bounds tell the started activity where on screen it was opened from.
        intent.setSourceBounds(view.boundsOnScreen())
        options = ActivityOptions.makeScaleUpAnimation(view, 0, 0, view.width, view.height).toBundle()
    }
    // Only a non-activity context needs NEW_TASK; from an activity the new one joins that
    // activity's task.
    if (context !is android.app.Activity) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    // Both failures become one exception type for callers; any other exception passes through
    // unchanged.
    try {
        context.startActivity(intent, options)
    } catch (e: ActivityNotFoundException) {
        throw ActivityLaunchFailedException(e)
    } catch (e: SecurityException) {
        throw ActivityLaunchFailedException(e)
    }
}
