package app.audio

/** A dialog of the secret commands: fills a dialog host; [answer] takes the answer of a dialog that asks. */
fun interface CommandDialog {
    /**
     * Dialogs that only inform ignore answer; only the asking ones call it.
     */
    fun fill(host: DialogHost, answer: (ConfirmationResult) -> Unit)
}
