package common

/** Told when a value that the screens show has changed. */
interface ValueChangedListener
