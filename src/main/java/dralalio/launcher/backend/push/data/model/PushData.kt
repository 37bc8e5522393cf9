package dralalio.launcher.backend.push.data.model

/** The push data model; only its companion object is reached. */
class PushData {
    /**
     * Empty, so code can name PushData.Companion.
     */
    companion object
}
