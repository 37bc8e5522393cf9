package common

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

/**
 * Receives the wallpaper-changed broadcasts (the system's and Muzei's) and hands each to its [receivers]. Where the
 * system reports wallpaper colours to a listener (SdkFeatures.supportsColorsListener), the broadcasts are not followed.
 */
class BroadcastHubImpl(context: Context) : BroadcastHub {
    val receivers = ArrayList<BroadcastListener>()

    /** The system's receiver of the broadcasts. */
    val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // An intent without an action is dropped.
            val action = intent.action ?: return
            // Iterates a copy, so a listener may add or remove listeners while it is being told.
            for (listener in receivers.toList()) {
                listener.onWallpaperChanged(intent, action)
            }
        }
    }

    init {
        if (!SdkFeatures.supportsColorsListener) {
            val filter = IntentFilter(Intent.ACTION_WALLPAPER_CHANGED)
            filter.addAction("com.google.android.apps.muzei.ACTION_ARTWORK_CHANGED")
            // Exported, so Muzei's broadcast, which another app sends, reaches it.
            context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED)
        }
    }
}
