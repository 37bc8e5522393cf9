package dralalio.launcher.shortcut

/** The platform's shortcut service (Android 7.1 and up) refused a shortcut operation. */
class NougatShortcutOpException(cause: Throwable) : RuntimeException(cause)
