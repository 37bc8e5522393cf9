package app.audio

/** The answer to a secret command's confirmation dialog: run it, open its help, or closed without an answer. */
enum class ConfirmationResult { CONFIRMED, HELP, DISMISSED }
