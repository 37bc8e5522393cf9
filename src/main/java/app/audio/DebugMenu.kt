package app.audio

/** The debug menu: the app's build and state in a dialog. */
class DebugMenu(private val sendChannel: SendChannel, private val flags: DebugFlags) {
    /** Shows the menu; [all]: with every debug flag. */
    fun show(all: Boolean) {
        // The flags are shown in binary so that each set bit can be seen: 5 shows as 101.
        val text = "Debug flags: " + java.lang.Long.toBinaryString(flags.value) + if (all) "\nCommands: ${SecretCommand.entries.size}" else ""
        sendChannel.show { textDialog("Debug menu", text) }
    }
}
