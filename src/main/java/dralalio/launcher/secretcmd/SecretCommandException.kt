package dralalio.launcher.secretcmd

/** A secret command could not run; its message is shown to the user in an error dialog. */
class SecretCommandException @JvmOverloads constructor(message: String, cause: Throwable? = null) : Exception(message, cause)
