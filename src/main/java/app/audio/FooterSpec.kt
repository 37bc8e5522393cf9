package app.audio

/** The footer a dialog is given; nothing in the tree reads its values. */
class FooterSpec(@JvmField val kind: Int, @JvmField val arg: Int, @JvmField val extra: Any?)
