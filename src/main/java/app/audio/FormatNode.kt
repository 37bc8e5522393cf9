package app.audio

/** A part of a date-time format. */
interface FormatNode
