package app.audio

/** What a class is bound to. */
interface ClassBinding<T>
