package app.audio

/** Turns an entry of a joined list into its text. */
class JoinTransform<T>(private val kind: Int) : (T) -> CharSequence {
    /**
     * Each entry is joined as its toString text, and a null entry gives "null".
     */
    override fun invoke(entry: T): CharSequence = entry.toString()
}
