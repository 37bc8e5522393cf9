package app.audio

import android.content.Context

/** Where the app was installed from. */
object InstallSource {
    /**
     * Any exception, such as an unknown package, counts as not installed from Google Play.
     */
    fun isGooglePlay(context: Context): Boolean = try {
        context.packageManager.getInstallSourceInfo(context.packageName).installingPackageName == "com.android.vending"
    } catch (e: Exception) {
        false
    }
}
