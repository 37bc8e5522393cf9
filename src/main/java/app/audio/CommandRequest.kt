package app.audio

/** A secret command to run and its parameters: the text "name.param1.param2" parsed. */
class CommandRequest(val command: SecretCommand, val params: List<String>) {
    companion object {
        /**
         * The command that [text] names (case aside) with the dot-separated parameters after its name, or null
         * when no command has that name. [registration] is the install's registration (UUIDManager), which
         * no command name depends on.
         */
        @JvmStatic
        fun find(text: String, @Suppress("UNUSED_PARAMETER") registration: Any?): CommandRequest? {
            // For example, " Weather.a.b " gives the parts [Weather, a, b]; split always yields at
            // least one part.
            val parts = text.trim().split('.')
            val command = SecretCommand.entries.firstOrNull { it.text.equals(parts[0], ignoreCase = true) } ?: return null
            return CommandRequest(command, parts.drop(1))
        }
    }
}
