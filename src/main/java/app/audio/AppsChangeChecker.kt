/*
 * Works out how the saved launcher activity records differ from the activities currently installed
 * across all user profiles. It sorts each key into upsert, remove, hide or disable sets. A
 * background completeness check starts first, is awaited only for missing entries that carry flag
 * 2, and is cancelled before returning. Missing entries age along a ladder by their updatedAt
 * time: they are disabled first, hidden after three days, then removed after fourteen.
 */
package app.audio

import android.content.ComponentName
import android.content.pm.LauncherActivityInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class AppsChangeChecker(private val model: LoaderModel) : suspend (CoroutineScope) -> AppsChangeResult {
    override suspend fun invoke(scope: CoroutineScope): AppsChangeResult {
        val repo = model.appsRepository
        val pm = model.context.packageManager
        val pendingCheck = scope.async { model.isAppListComplete() }
        val prefs = model.prefs
        val lastUpdated = prefs.getLong("dralalio.launcher.key.LAST_UPDATED_DB_TIME", 0L)

        val savedActivities = model.dbLoader.loadAll()

        val currentInfos = model.profiles.collectAll()

        // Keys combine component and user id, so the same activity in two profiles gets two
        // entries.
        val infoByComponent = HashMap<AppEntry.Key, LauncherActivityInfo>(currentInfos.size)

        val loaderState = repo.snapshot()

        val upsertSet = HashSet<AppEntry.Key>()
        val removeSet = HashSet<AppEntry.Key>()
        val hideSet = HashSet<AppEntry.Key>()
        val disableSet = HashSet<AppEntry.Key>()

        val now = System.currentTimeMillis()
        // 3 days
        val hideCutoff = now - 259_200_000L
        // 14 days
        val removeCutoff = now - 1_209_600_000L

        // This turns false only when a flag-2 entry is skipped because the completeness check
        // returned false.
        var hasChanges = true

        for (info in currentInfos) {

            val key = AppEntry.Key(info.componentName, repo.getUserId(info.user))

            // Every installed activity starts as an upsert candidate and is dropped at the removal
            // below once its saved fields are confirmed unchanged.
            upsertSet.add(key)
            infoByComponent[key] = info
        }

        for (entry in savedActivities) {
            val key = AppEntry.Key(
                ComponentName(entry.packageName, entry.className),
                entry.userId
            )

            val info = infoByComponent[key]
            if (info != null) {

                val pkgInfo = PackageInfoUtil.get(pm, entry.packageName)
                // If the package info lookup returns null, the key stays in upsertSet.
                if (pkgInfo != null && !LoaderModel.checkAppEntryFields(
                        info,
                        entry,
                        pkgInfo,
                        info.user,
                        loaderState,
                        lastUpdated,
                        false,
                    )
                ) {
                    upsertSet.remove(key)
                }
                // Installed entries never reach the aging ladder below.
                continue
            }
            // Missing entries with flag 2 are only sorted out when the background check reports true
            if (entry.flags and 2 == 2 && !pendingCheck.await()) {
                hasChanges = false
                continue
            }
            when {
                // DISABLED is tested before HIDDEN, so an entry with both bits takes this branch.
                // Example: a disabled entry updated four days ago falls before hideCutoff and is
                // hidden, while one updated a day ago stays as it is.
                entry.flags and CheckAppsChangedTask.DISABLED == CheckAppsChangedTask.DISABLED -> {
                    if (hideCutoff > entry.updatedAt)
                        hideSet.add(key)
                }

                entry.flags and CheckAppsChangedTask.HIDDEN == CheckAppsChangedTask.HIDDEN -> {
                    if (removeCutoff > entry.updatedAt)
                        removeSet.add(key)
                }

                else -> {
                    disableSet.add(key)
                }
            }
        }
        // This stops the check if it was never awaited.
        pendingCheck.cancel()

        AppLog.d("CheckAppsChangedTask: upsert=$upsertSet disable=$disableSet hide=$hideSet remove=$removeSet")
        return AppsChangeResult(upsertSet, removeSet, disableSet, hideSet, hasChanges, infoByComponent, loaderState)
    }
}
