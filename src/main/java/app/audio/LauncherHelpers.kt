package app.audio

import android.content.SharedPreferences
import common.Analytics
import common.AnalyticsEvents
import dralalio.launcher.R
import kotlin.coroutines.resume
import kotlin.properties.ReadOnlyProperty
import kotlinx.coroutines.suspendCancellableCoroutine
import org.koin.java.KoinJavaComponent

/** The answer given in a dialog. */
enum class DialogResult { POSITIVE, NEGATIVE, CANCEL }

/** The question whether [label] failed to open, after [minutesUsed] minutes of use since the launch. */
class BrokenLaunchDialog(@JvmField val label: String, @JvmField val item: ResultHolder, @JvmField val minutesUsed: Int)

/** Told when a step has finished. */
fun interface CompletionListener {
    fun onComplete()
}

/** Helpers of the launch handler: the failure notice, the open events and the broken-launch question. */
object LauncherHelpers {
    @JvmStatic
    fun showLaunchFailure(actions: ActionsController, item: ResultHolder) {
        actions.showLaunchFailure(item)
    }

    @JvmStatic
    fun logEvent(analytics: Analytics?, name: String) {
        AnalyticsEvents.log(analytics, name)
    }

    /** Asks [dialog]'s question over the home screen; closing the dialog counts as no. */
    @JvmStatic
    suspend fun showDialog(settings: Settings, dialog: BrokenLaunchDialog): DialogResult {
        // With no home activity there is nothing to show the dialog over, so the answer is no.
        val home = KoinJavaComponent.get<IntentResolver>(IntentResolver::class.java).await().get()
            ?: return DialogResult.NEGATIVE
        val context = home.context
        return suspendCancellableCoroutine { continuation ->
            var answered = false
            fun answer(result: DialogResult) {
                if (!answered) {
                    answered = true
                    continuation.resume(result)
                }
            }
            DialogPresenter.show(context) { host ->
                host.title = context.getString(R.string.broken_launch_title, dialog.label)
                // The quantity picks the plural form and is also formatted into the text, for
                // example 1 gives the singular form with "1".
                host.setMessage(context.resources.getQuantityString(R.plurals.broken_launch_message,
                    dialog.minutesUsed, dialog.minutesUsed))
                host.addAction(context.getText(R.string.button_yes), true, { answer(DialogResult.POSITIVE) })
                host.addAction(context.getText(R.string.button_no), true, { answer(DialogResult.NEGATIVE) })
                host.dismissListener = android.content.DialogInterface.OnDismissListener { answer(DialogResult.NEGATIVE) }
            }
        }
    }
}

/** A read-only property backed by the boolean preference [key] of [preferences]. */
fun booleanPreference(preferences: SharedPreferences, key: String, default: Boolean): ReadOnlyProperty<Any?, Boolean> =
    ReadOnlyProperty { _, _ -> preferences.getBoolean(key, default) }
