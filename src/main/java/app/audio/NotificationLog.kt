package app.audio

import dralalio.launcher.notification.NotificationListener
import dralalio.launcher.savesystem.Database

/** The log of the notifications the listener sees as active, one a line. */
class NotificationLog(database: Database, listener: NotificationListener) {
    /**
     * Built once at construction; a null list gives empty text, a missing title prints "null".
     */
    val text: String = listener.activeNotifications.orEmpty().joinToString("\n") { it.packageName + ": " + it.notification.extras.getCharSequence("android.title") }
}
