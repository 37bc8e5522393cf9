package app.audio

/** The action of a text input's confirm button: runs [onConfirm], then closes the dialog. */
class InputConfirmAction(
        private val onConfirm: DialogAction,
        completion: Any?,
        kind: Int) : suspend (DialogHost) -> Unit {
    override suspend fun invoke(host: DialogHost) {
        // Runs first; if it throws, the dialog is not dismissed.
        onConfirm(host)
        host.dismiss()
    }
}
