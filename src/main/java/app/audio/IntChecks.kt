package app.audio

/** Checks of int-coded values, where 0 stands for null. */
object IntChecks {
    @JvmStatic
    fun verify(value: Int) {
        // Any non-zero value passes, negatives included.
        if (value == 0) throw NullPointerException()
    }
}
