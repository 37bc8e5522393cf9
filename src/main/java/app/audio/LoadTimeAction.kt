package app.audio

import android.content.Context

/** An action that loads the time state for a context. */
interface LoadTimeAction {
    /**
     * Suspends until the context's state is loaded.
     */
    suspend fun load(context: Context): TimeState
}
