package app.audio

/** The screens' event type, as the app.audio screens name it. */
typealias UiEvent = common.UiEvent
