package app.audio

import android.app.AppOpsManager
import android.content.Context
import android.os.Process

/** Whether the launcher has usage access. */
class UsageAccess(private val context: Context) {
    /**
     * Only MODE_ALLOWED counts; MODE_DEFAULT also reads as not granted.
     */
    fun isGranted(): Boolean = context.getSystemService(AppOpsManager::class.java)
        .unsafeCheckOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.packageName) == AppOpsManager.MODE_ALLOWED
}
