package app.audio

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.resume

/**
 * Starts activities for a result from a coroutine, through the result registry of the activity
 * that shows the launcher; one shared component of the service registry.
 */
class Deferred<I> : IntentLauncher<I>, DeferredHolder {
    /** The requests to the screen on show, such as opening a sheet. */
    @JvmField val event = SingleLiveEvent()

    /** The result registry of the activity on screen, handed on by it. */
    lateinit var registry: ActivityResultRegistry

    /**
     * The counter makes every registry key new, so two launches with the same request code never
     * share a key.
     */
    private val nextKey = AtomicInteger()

    private val deviceEvents = DeviceEvents()

    override fun getEvents(): DeviceEvents = deviceEvents

    /**
     * Starts [intent] with [options] and suspends until the started activity gives its result.
     */
    suspend fun launch(intent: Intent, requestCode: Int, options: Bundle?): ActivityResult {
        if (options != null) {
            // The options travel as the contract's extra, which StartActivityForResult uses when
            // it starts the activity.
            intent.putExtra(ActivityResultContracts.StartActivityForResult.EXTRA_ACTIVITY_OPTIONS_BUNDLE, options)
        }
        // Keys look like "deferred_7_1", then "deferred_7_2". This throws if registry has not been
        // set yet.
        return registry.awaitResult("deferred_${requestCode}_${nextKey.incrementAndGet()}",
                ActivityResultContracts.StartActivityForResult(), intent)
    }
}

/**
 * Launches [contract] with [input] under a one-off [key] and suspends until its result; the launcher is unregistered
 * once the result comes or the wait is cancelled.
 */
suspend fun <I, O> ActivityResultRegistry.awaitResult(key: String, contract: ActivityResultContract<I, O>, input: I): O =
        suspendCancellableCoroutine { continuation ->
            lateinit var launcher: ActivityResultLauncher<I>
            // launcher is declared first so that the callback can unregister itself. The callback
            // can only run after register has returned.
            launcher = register(key, contract) { result ->
                launcher.unregister()
                // The launcher is unregistered before resuming, so the key is gone by the time the
                // caller goes on.
                continuation.resume(result)
            }
            // When the wait is cancelled, the registration is removed so the key does not stay in
            // the registry.
            continuation.invokeOnCancellation { launcher.unregister() }
            // The launch comes last, once both the result callback and the cancellation handler
            // are in place.
            launcher.launch(input)
        }
