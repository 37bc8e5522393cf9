package app.audio

/** An action that takes nothing, such as a tile's secondary action or a cancel. */
typealias PlainAction = () -> Unit
