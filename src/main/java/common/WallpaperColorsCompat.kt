package common

import android.app.WallpaperManager
import android.os.Handler
import android.os.Looper

/** Follows the system's wallpaper colours. */
object WallpaperColorsCompat {
    @JvmStatic
    fun addListener(manager: WallpaperManager, listener: WallpaperManager.OnColorsChangedListener) {
        // The main looper's handler delivers every colour change on the UI thread, whatever thread
        // adds the listener.
        manager.addOnColorsChangedListener(listener, Handler(Looper.getMainLooper()))
    }
}
