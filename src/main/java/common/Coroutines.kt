@file:JvmName("Coroutines")
package common

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.CoroutineContext

/** The coroutine helpers the theme manager runs its work with: the IO dispatcher, a detached context, scopes, timeouts. */
val IoDispatcher: CoroutineContext get() = Dispatchers.IO

/** The context of work that must not be cancelled with its caller. */
val DetachedJob: CoroutineContext get() = NonCancellable

/** The caller's context, to build a derived one from. */
fun deriveContext(context: CoroutineContext) = DerivedContext(context)

/** A context to add others over. */
class DerivedContext(val context: CoroutineContext) {
    /** The context with [other] added over it. */
    fun combine(other: CoroutineContext): CoroutineContext = context + other
}

/**
 * Adds a new Job when [context] has none, so cancelling this scope stops only what it launched. A
 * context that has a Job keeps it, and the scope ends with that Job.
 */
fun scopeOf(context: CoroutineContext): CoroutineScope = CoroutineScope(context)

/** Starts [block] at once in this thread (up to its first suspension) and gives its future result. */
fun <T> CoroutineScope.startAsync(block: suspend CoroutineScope.() -> T): Deferred<T> =
    async(start = CoroutineStart.UNDISPATCHED, block = block)

/** Runs [block] in [context] and gives its result. */
suspend fun <T> runIn(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T = withContext(context, block)

/** Runs [block], giving null when it takes longer than [timeMillis]. */
suspend fun <T> runWithinOrNull(timeMillis: Long, block: suspend CoroutineScope.() -> T): T? =
    withTimeoutOrNull(timeMillis, block)
