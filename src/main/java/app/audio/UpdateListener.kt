package app.audio

/** Hears the changes of a setting switch. */
interface UpdateListener
