package app.audio

/** An action chosen by its kind. */
class IndexedAction(@JvmField val kind: Int)
