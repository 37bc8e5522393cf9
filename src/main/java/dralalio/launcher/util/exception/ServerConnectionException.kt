package dralalio.launcher.util.exception

/** A server could not be reached, or its answer could not be read. */
class ServerConnectionException(message: String, cause: Throwable? = null) : Exception(message, cause)
