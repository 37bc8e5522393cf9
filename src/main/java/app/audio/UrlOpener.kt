package app.audio

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens a web address in the browser. */
object UrlOpener {
    /**
     * No browser is named; the system picks what handles ACTION_VIEW for the address.
     */
    fun open(context: Context, url: String) = Launcher.start(Intent(Intent.ACTION_VIEW, Uri.parse(url)), context, null)
}
