package app.audio

/** A configured value: its text and where it comes from (0 for the static default). */
class ConfigValue(@JvmField val source: Int, @JvmField val value: String)
