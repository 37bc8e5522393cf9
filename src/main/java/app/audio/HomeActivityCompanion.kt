package app.audio

/** The type of the home screen's companion object. */
open class HomeActivityCompanion
