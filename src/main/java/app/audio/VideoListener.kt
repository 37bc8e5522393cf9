package app.audio

/** Hears the video shown in a sheet. */
interface VideoListener
