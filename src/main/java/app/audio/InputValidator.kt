package app.audio

/** Checks the text typed into a dialog's text input. */
interface InputValidator
