package app.audio

/** The remotely configured values, read by key. */
interface ConfigSource {
    /** The value for [key], or null if there is none. */
    fun getValue(key: String): ConfigValue?

    /** The values for [key] as a list of strings, or null if there is none. */
    fun getStringList(key: String): List<String>?
}
