package app.audio

import android.content.Context
import dralalio.launcher.savesystem.Database

/** Debugs the launcher's notifications: posts a test one; the notification store and the dialog channel. */
class NotificationDebugger(val context: Context, val store: Store, val sendChannel: SendChannel) {
    /** The notification store: the app database. */
    class Store(val database: Database)

    /**
     * The fixed title is also the notification id, so each test replaces the previous one.
     */
    fun sendTest(poster: NotificationPoster) = poster.post("Test notification", "Sent by a secret command")
}
