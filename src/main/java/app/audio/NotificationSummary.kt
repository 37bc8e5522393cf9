package app.audio

import android.app.NotificationManager
import android.content.Context

/** Shows how many of the launcher's notifications are active. */
class NotificationSummary(private val context: Context, private val sendChannel: SendChannel) {
    fun show() {
        // Counts only this app's notifications; getActiveNotifications returns the caller's own.
        val count = context.getSystemService(NotificationManager::class.java).activeNotifications.size
        sendChannel.show { textDialog("Notifications", "$count active") }
    }
}
