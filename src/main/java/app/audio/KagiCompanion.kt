package app.audio

/** The companion object of [KagiSearchEngine]. */
class KagiCompanion
