package app.audio

import android.content.Context
import android.content.pm.LauncherApps
import android.os.Process

/** The apps' shortcuts as the system's launcher service gives them (while this app is the home app). */
class ShortcutRepository(private val context: Context) {
    fun labels(): List<String> {
        val apps = context.getSystemService(LauncherApps::class.java)
        // Dynamic, manifest and pinned shortcuts are asked for, and no package is set, so every
        // app's shortcuts come back.
        val query = LauncherApps.ShortcutQuery().setQueryFlags(LauncherApps.ShortcutQuery.FLAG_MATCH_DYNAMIC or
            LauncherApps.ShortcutQuery.FLAG_MATCH_MANIFEST or LauncherApps.ShortcutQuery.FLAG_MATCH_PINNED)
        return try {
            // Only the current user's profile is queried. A null answer becomes an empty list, and
            // each entry reads "package: label".
            apps.getShortcuts(query, Process.myUserHandle()).orEmpty().map { it.`package` + ": " + it.shortLabel }
        } catch (e: SecurityException) {
            // The service refuses callers that are not the home app, so the dialog then shows an
            // empty list.
            emptyList()
        }
    }
}
