package app.audio

import android.content.Context

/** The apps' labels as the launcher shows them, read from the package manager. */
class LabelCache(private val context: Context) {
    val labels = HashMap<String, String>()

    /** Reads every launchable app's label again. */
    fun rebuild() {
        labels.clear()
        val pm = context.packageManager
        val main = android.content.Intent(android.content.Intent.ACTION_MAIN).addCategory(android.content.Intent.CATEGORY_LAUNCHER)
        for (info in pm.queryIntentActivities(main, 0)) {
            labels[info.activityInfo.packageName] = info.loadLabel(pm).toString()
        }
    }

    suspend fun refresh() = rebuild()
}
