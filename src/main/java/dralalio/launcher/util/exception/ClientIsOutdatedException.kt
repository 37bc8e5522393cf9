package dralalio.launcher.util.exception

/** The app is older than the backend accepts: it must be updated before the action can run. */
class ClientIsOutdatedException : Exception("This version of the app is outdated")
