package app.audio

/** A page that can be shown again after it was hidden. */
interface Refreshable
