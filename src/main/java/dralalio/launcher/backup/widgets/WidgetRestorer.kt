package dralalio.launcher.backup.widgets

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.pm.PackageManager
import app.audio.ErrorReporter
import app.audio.LauncherWidgetHost
import app.audio.WidgetDao
import app.audio.WidgetItemInfo
import kotlinx.coroutines.CoroutineScope

/**
 * Restores widgets whose binding is lost or wrong: binds a new widget id to the row's provider, and records in the
 * row's flags how the restore ended (the low six bits, one for each kind of failure; 0x100 marks a restore running).
 */
class WidgetRestorer(
    private val context: Context,
    @JvmField val widgetDao: WidgetDao,
    @JvmField val widgetHost: LauncherWidgetHost,
    @JvmField val scope: CoroutineScope,
) {
    fun restoreWidget(target: WidgetItemInfo): Result<WidgetItemInfo> {
        // A null manager means the device has no widget service, and nothing else is tried.
        val manager = AppWidgetManager.getInstance(context)
            ?: return Result.failure(WidgetRestoreException.SystemComponentUnavailable())
        val provider = target.componentKey.componentName
        try {
            // Only the lookup matters. A missing package ends the restore before any widget id is
            // allocated.
            context.packageManager.getApplicationInfo(provider.packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            return Result.failure(WidgetRestoreException.AppNotInstalled())
        }
        return try {
            val info = manager.getInstalledProvidersForProfile(target.profile).firstOrNull { it.provider == provider }
                ?: return Result.failure(WidgetRestoreException.AppDoesNotSupportWidget())
            // Allocated only after the provider is found, so the earlier failures leave no id to
            // free.
            val appWidgetId = widgetHost.allocateAppWidgetId()
            if (!manager.bindAppWidgetIdIfAllowed(appWidgetId, target.profile, provider, null)) {
                // A refused bind frees the id, so the host keeps no unbound id.
                widgetHost.deleteWidgetId(appWidgetId)
                return Result.failure(WidgetRestoreException.WidgetCreationPermissionMissing())
            }
            // A provider with a configure activity is refused even after a successful bind, and
            // its id is freed.
            if (info.configure != null) {
                widgetHost.deleteWidgetId(appWidgetId)
                return Result.failure(WidgetRestoreException.WidgetRequiresConfiguration())
            }
            // The row gets the new id only on success. The revision this returns goes into the
            // result.
            val revision = widgetDao.setWidgetId(target.id, appWidgetId)
            Result.success(WidgetItemInfo(target.id, target.componentKey, appWidgetId, target.flags, revision))
        } catch (e: RuntimeException) {
            Result.failure(WidgetRestoreException.SystemFailure(e))
        }
    }

    /** Records how the restore ended: the status bit (0 for success) in place of the running and status bits. */
    fun setRestoreStatus(target: WidgetItemInfo, status: Int) {
        // 0x13f is the running bit 0x100 plus the six status bits 0x3f. For example, flags 0x241
        // with status 0x02 give 0x200 or 0x02 = 0x202.
        widgetDao.setFlags(target.id, (target.flags and 0x13f.inv()) or status)
    }

    /** A restore after a wait failed: reported, and the row keeps the flags it had so that a later bind tries again. */
    fun handleRestoreFailure(target: WidgetItemInfo, failure: WidgetRestoreException) {
        ErrorReporter.report(failure)
        widgetDao.setFlags(target.id, target.flags)
    }
}
