package common

import android.content.Intent

/** Told of a system broadcast that a BroadcastHub receives. */
interface BroadcastListener {
    /**
     * [action] is the intent's action, never null here.
     */
    fun onWallpaperChanged(intent: Intent, action: String)
}
