package app.audio

/** The notification debugging tools. */
class NotificationTools(val debugger: NotificationDebugger)
