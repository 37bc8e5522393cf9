package app.audio

import android.Manifest
import android.view.View
import android.widget.Toast
import dralalio.launcher.R
import java.util.TimeZone
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.startCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** A task of the launch handler that a coroutine runs: the suspend function (scope) -> Unit of its [run]. */
abstract class LaunchTask : (CoroutineScope, Continuation<Unit>) -> Any? {
    abstract suspend fun run(scope: CoroutineScope)

    /**
     * Runs run(scope) as a new coroutine whose completion is continuation, and always reports
     * COROUTINE_SUSPENDED, so the caller gets the outcome only through continuation, never through
     * the return value.
     */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val body: suspend () -> Unit = { run(scope) }
        // startCoroutine runs body at once on the calling thread, up to its first suspension.
        body.startCoroutine(continuation)
        return COROUTINE_SUSPENDED
    }
}

/**
 * Counts a launch of [item] at [time] in the recorder's usage counts, and writes it to the launch table Oc: the item's
 * id and kind, and in its flags where it came from (1 an action, 2 a widget, 4 the favourites; the location from 8 up).
 */
class RecordUsageTask(
    private val location: LocationType,
    private val fromAction: Boolean,
    private val fromWidget: Boolean,
    private val isFavorites: Boolean,
    private val interval: Int,
    private val item: ResultHolder,
    private val recorder: UsageRecorderImpl,
    private val time: Long,
    completion: Continuation<*>?,
) : LaunchTask() {
    override suspend fun run(scope: CoroutineScope) {
        // The usage count is taken before the row is written, so a failing insert still leaves the
        // count raised.
        recorder.recordUsage(item)
        // Example: fromAction and isFavorites, with a location of ordinal 2, give 1 or 4 or (2 shl
        // 3) = 21. Since the location is stored by ordinal, reordering LocationType changes what
        // stored flags mean.
        val flags = (if (fromAction) 1 else 0) or (if (fromWidget) 2 else 0) or (if (isFavorites) 4 else 0) or
            (location.ordinal shl 3)
        // The offset is the zone's offset in milliseconds at that instant, daylight saving
        // included; for example UTC+2 stores 7200000.
        recorder.database.openHelper.writableDatabase.execSQL(
            "INSERT OR REPLACE INTO Oc (date, item_id, item_type, flags, time_zone_offset) VALUES (?, ?, ?, ?, ?)",
            arrayOf<Any>(time, item.item.itemId, item.item.kind, flags, TimeZone.getDefault().getOffset(time)))
    }
}

/** The broken-launch check after [item] was launched from [view]: polls whether the home screen stays on top. */
class BrokenLaunchCheckTask(
    private val view: View?,
    private val item: ResultHolder,
    completion: Continuation<*>?,
    private val handler: AppLaunchHandler,
) : LaunchTask() {
    override suspend fun run(scope: CoroutineScope) {
        // No poll runs without a view, so the started flag is cleared here.
        if (view == null) {
            handler.brokenCheckStarted = false
            return
        }
        ResumedActivityPoller(view, item, handler).poll()
    }
}

/**
 * The launch handler's tasks: 3 asks for the phone-call permission that a direct call needs; 27 takes the answer to
 * the broken-launch question (a launch that did not open is reported) and then tells [callback].
 */
class HandlerTask(
    private val handler: AppLaunchHandler,
    private val broken: Boolean?,
    private val callback: CompletionListener?,
    completion: Continuation<*>?,
    private val kind: Int,
) : LaunchTask() {
    constructor(handler: AppLaunchHandler, completion: Continuation<*>?, kind: Int) :
        this(handler, null, null, completion, kind)

    override suspend fun run(scope: CoroutineScope) {
        when (kind) {
            // With no resolved activity, or no context, the ?. chain skips the request and nothing
            // is asked.
            3 -> handler.resolver.await().get()?.context
                ?.requestPermissions(arrayOf(Manifest.permission.CALL_PHONE), CALL_PERMISSION_REQUEST)
            27 -> {
                // broken is nullable: both null and false skip the report, and the callback is
                // told in every case.
                if (broken == true) {
                    handler.errorHandler.report("broken launch", IllegalStateException("The launched app did not open"))
                }
                callback?.onComplete()
            }
            else -> throw dralalio.launcher.util.SwitchCaseException(kind)
        }
    }

    companion object {
        /**
         * The permission answer comes back with this request code.
         */
        const val CALL_PERMISSION_REQUEST = 3
    }
}

/** Kind 24: a hidden item was tapped; it is not launched, the user is told that it is not available. */
class HandlerItemTask(
    private val handler: AppLaunchHandler,
    private val item: ResultHolder,
    completion: Continuation<*>?,
    private val kind: Int,
) : LaunchTask() {
    override suspend fun run(scope: CoroutineScope) {
        val context = handler.context
        Toast.makeText(context, context.getString(R.string.error_item_unavailable, item.labelText), Toast.LENGTH_SHORT)
            .show()
    }
}

/** Kind 26: the shortcut service refused to start [item]; the error is reported and shown. */
class HandlerItemErrorTask(
    private val handler: AppLaunchHandler,
    private val item: ResultHolder,
    private val error: Throwable,
    completion: Continuation<*>?,
    private val kind: Int,
) : LaunchTask() {
    override suspend fun run(scope: CoroutineScope) {
        // The error is reported before the event is posted.
        handler.errorHandler.report(null, error)
        EventPoster.post(handler.dispatcher, ItemEvent(2, item, true))
    }
}

/** Kind 7: the launch of [item] from [view] looks broken; asks the user and hands the answer on. */
class ViewAnimationTask(
    private val item: ResultHolder,
    private val view: View,
    private val handler: AppLaunchHandler,
    private val kind: Int,
) : Runnable {
    /**
     * Taken when the task is built, not when it runs; the usage query counts from this moment.
     */
    private val since = System.currentTimeMillis()

    override fun run() {
        // run only launches and returns at once; the check and its answer go on in the coroutine.
        // The listener passed on does nothing.
        handler.scope.launch {
            val query = UsageQuery(UsageSourceImpl(handler.context, item.key.packageName), since)
            handler.onBrokenCheckResult(handler.awaitBrokenCheck(item, query), CompletionListener { })
        }
    }
}
