package app.audio

/** A button of a dialog: its text, its action and whether a tap closes the dialog. */
class DialogButton(
        @JvmField val text: CharSequence,
        @JvmField val dismissOnClick: Boolean,
        @JvmField val onClick: DialogAction?,
        @JvmField val destructive: Boolean)
