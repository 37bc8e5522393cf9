package app.audio

/** Syncs the install's settings with its account; with no account backend here, it says so in a dialog. */
class SyncManager {
    /**
     * This only shows the dialog; nothing is sent or synced.
     */
    fun start(sendChannel: SendChannel) {
        sendChannel.show { textDialog("Sync", "No account is signed in on this install") }
    }
}
