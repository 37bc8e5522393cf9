package app.audio

import android.content.Context

/** The notification debugging tools. */
class NotificationTools(val debugger: NotificationDebugger)
