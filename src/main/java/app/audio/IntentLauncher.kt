package app.audio

/** Starts activities for a result. */
interface IntentLauncher<I>
