package app.audio

/** The time state a LoadTimeAction loads; nothing in the tree reads its members. */
interface TimeState
