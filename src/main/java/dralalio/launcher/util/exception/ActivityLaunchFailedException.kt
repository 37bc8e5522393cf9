package dralalio.launcher.util.exception

/** An activity could not be started. */
class ActivityLaunchFailedException(cause: Throwable) : RuntimeException(cause)
