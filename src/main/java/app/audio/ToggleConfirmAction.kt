package app.audio

/** A disable confirmation's button action: "disable" runs onClick, "keep disabled" runs onCancel. */
class ToggleConfirmAction(
        private val enable: Boolean,
        private val onClick: DialogAction?,
        private val onCancel: PlainAction?,
        completion: Any?,
        kind: Int) : suspend (DialogHost) -> Unit {
    override suspend fun invoke(host: DialogHost) {
        // enable picks which callback runs; either may be null, and then nothing runs.
        if (enable) {
            onClick?.invoke(host)
        } else {
            onCancel?.invoke()
        }
    }
}
