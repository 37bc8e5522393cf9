package app.audio

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat

/** Posts the launcher's own notifications, on its channel. */
class NotificationPoster(private val context: Context) {
    fun post(title: String, text: String) {
        val manager = context.getSystemService(NotificationManager::class.java)
        // Re-creating an existing channel changes nothing, so calling it on each post ensures the
        // channel exists.
        manager.createNotificationChannel(NotificationChannel(CHANNEL, "Launcher", NotificationManager.IMPORTANCE_DEFAULT))
        // The id is the title's hash: posts with equal titles replace each other.
        manager.notify(title.hashCode(), NotificationCompat.Builder(context, CHANNEL)
            .setSmallIcon(android.R.drawable.ic_dialog_info).setContentTitle(title).setContentText(text).build())
    }

    companion object {
        const val CHANNEL = "launcher"
    }
}
