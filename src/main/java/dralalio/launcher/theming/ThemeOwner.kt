package dralalio.launcher.theming

/** Something that owns a theme's appearance state. */
interface ThemeOwner {
    /**
     * Returns the holder rather than the value, so callers can read and replace the value in
     * place.
     */
    fun getAppearanceState(): State

    /** The appearance state: its current value. */
    class State(@JvmField var value: Any?)
}
