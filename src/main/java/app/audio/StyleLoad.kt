package app.audio

/** The clock style picker's error handler (the loader only keeps it). */
interface StyleLoad
