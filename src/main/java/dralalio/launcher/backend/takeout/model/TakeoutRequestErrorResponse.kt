package dralalio.launcher.backend.takeout.model

import app.audio.TakeoutRequestError

/** The answer of the backend to a refused data export (takeout) request: why it was refused. */
class TakeoutRequestErrorResponse(@JvmField val error: TakeoutRequestError) {
    /**
     * Empty, so code can name the Companion of this class.
     */
    companion object
}
