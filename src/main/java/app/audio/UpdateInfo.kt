package app.audio

/** A setting switch whose state can be read and whose changes listeners hear. */
interface UpdateInfo
