package app.audio

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo

/** The launchable apps installed. */
class InstalledApps(private val context: Context) {
    fun all(): List<ApplicationInfo> = context.packageManager
        .queryIntentActivities(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), 0)
        .map { it.activityInfo.applicationInfo }.distinctBy { it.packageName }
}
