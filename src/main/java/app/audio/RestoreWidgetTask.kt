/*
 * Restores one widget through a WidgetRestorer by one of two paths, chosen by variant. Each path
 * first stores the widget with bit 0x100 added to its flags. It then runs restoreWidget on the IO
 * dispatcher and records a status: 0 on success, a failure status otherwise. If the run stops
 * before any status is recorded, the finally block writes the widget's flags back.
 */
package app.audio

import dralalio.launcher.backup.widgets.WidgetRestoreException
import dralalio.launcher.backup.widgets.WidgetRestorer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class RestoreWidgetTask(
    private val restorer: WidgetRestorer,
    private val widgetTarget: WidgetItemInfo,
    private val variant: Int,
) {
    /**
     * Variant 0 maps failures to codes here; any other value waits 600 ms first and hands failures
     * to the restorer.
     */
    suspend operator fun invoke() = when (variant) {
        0 -> restoreWithFlags()
        else -> restoreAfterDelay()
    }

    private suspend fun restoreWithFlags() {
        // This stays true only between the flag update and the recording of a status, so flags are
        // reverted only when the restore was cut short.
        var restoring = false
        try {
            updateWidget(restorer.widgetDao, widgetTarget, widgetTarget.flags or 0x100)
            restoring = true
            val result = withContext(Dispatchers.IO) { restorer.restoreWidget(widgetTarget) }
            result.onSuccess { restored ->
                restorer.setRestoreStatus(restored, 0)
                restoring = false
            }
            // Each failure type maps to a distinct power of two, e.g. AppNotInstalled to 1 and
            // SystemFailure to 32.
            result.onFailure { failure ->
                val status = when (failure as WidgetRestoreException) {
                    is WidgetRestoreException.AppNotInstalled -> 1
                    is WidgetRestoreException.AppDoesNotSupportWidget -> 2
                    is WidgetRestoreException.WidgetCreationPermissionMissing -> 8
                    is WidgetRestoreException.WidgetRequiresConfiguration -> 4
                    is WidgetRestoreException.SystemComponentUnavailable -> 16
                    is WidgetRestoreException.SystemFailure -> 32
                }
                restorer.setRestoreStatus(widgetTarget, status)
                restoring = false
            }
        } finally {
            // Runs even if the coroutine was cancelled
            withContext(NonCancellable) {
                // This writes widgetTarget.flags as held, not the value with 0x100 ORed in.
                if (restoring) updateWidget(restorer.widgetDao, widgetTarget, widgetTarget.flags)
            }
        }
    }

    private suspend fun restoreAfterDelay() {
        var restoring = false
        try {
            updateWidget(restorer.widgetDao, widgetTarget, widgetTarget.flags or 0x100)
            restoring = true
            // Cancellation during this wait leaves restoring true, so the flags are reverted.
            delay(600L)
            val result = withContext(Dispatchers.IO) { restorer.restoreWidget(widgetTarget) }
            result.onSuccess { restored ->
                restorer.setRestoreStatus(restored, 0)
                restoring = false
            }
            result.onFailure { failure ->
                restorer.handleRestoreFailure(widgetTarget, failure as WidgetRestoreException)
                restoring = false
            }
        } finally {
            // Runs even if the coroutine was cancelled
            withContext(NonCancellable) {
                if (restoring) updateWidget(restorer.widgetDao, widgetTarget, widgetTarget.flags)
            }
        }
    }
}
