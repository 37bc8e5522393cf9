package app.audio

/** An action of a dialog button or tile, run with the dialog it belongs to. */
typealias DialogAction = suspend (DialogHost) -> Unit
