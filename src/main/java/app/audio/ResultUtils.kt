package app.audio

/** Reads results that are either a value or a [FailureResult]. */
object ResultUtils {
    /** The exception of a failed result, or null for a value. */
    @JvmStatic
    fun exceptionOf(result: Any?): Throwable? = (result as? FailureResult)?.exception
}
