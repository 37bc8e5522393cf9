package app.audio

import android.Manifest
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.lifecycle.Lifecycle
import com.google.android.gms.tasks.Task
import dralalio.launcher.ui.HomeActivity
import org.koin.java.KoinJavaComponent

/** Asks for the launcher's permissions and special accesses: the runtime prompts and the system settings screens. */
class AccessInteractor(val activity: HomeActivity) {
    val sendChannel: SendChannel = KoinJavaComponent.get(SendChannel::class.java)
    val prefs: SharedPreferences = KoinJavaComponent.get(SharedPreferences::class.java)
    val errorReporter = ErrorReporter

    /**
     * Every prompt uses request code 1, so a result tells its request only by the permissions it
     * names.
     */
    private fun ask(vararg permissions: String) = ActivityCompat.requestPermissions(activity, arrayOf(*permissions), 1)

    /**
     * startActivity throws ActivityNotFoundException when no screen handles the action; nothing
     * here catches it.
     */
    private fun open(action: String, withPackage: Boolean = false) {
        val intent = Intent(action)
        // The "package:" URI names this app for screens that show a single app's setting.
        if (withPackage) intent.data = Uri.parse("package:" + activity.packageName)
        activity.startActivity(intent)
    }

    fun requestNotificationAccess() = open(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS)
    fun requestUsageAccess() = open(Settings.ACTION_USAGE_ACCESS_SETTINGS)
    fun requestOverlayAccess() = open(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, true)
    fun requestCalendarAccess() = ask(Manifest.permission.READ_CALENDAR)
    fun requestContactsAccess() = ask(Manifest.permission.READ_CONTACTS)
    /**
     * Coarse and fine location are asked in one prompt.
     */
    fun requestLocationAccess() = ask(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
    fun requestStorageAccess() = open(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, true)
    fun requestPhoneAccess() = ask(Manifest.permission.READ_PHONE_STATE)
    fun requestExactAlarmAccess() = open(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, true)
    fun requestBluetoothAccess() = ask(Manifest.permission.BLUETOOTH_CONNECT)
    fun requestMediaAccess() = ask(Manifest.permission.READ_MEDIA_AUDIO)
    fun requestBatteryOptimizationExemption() = open(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, true)
    fun requestDefaultLauncher() = open(Settings.ACTION_HOME_SETTINGS)
    fun openAppSettings() = open(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, true)
    fun openAccessibilitySettings() = open(Settings.ACTION_ACCESSIBILITY_SETTINGS)

    /** Crashes the app on purpose. */
    fun forceCrash(): Nothing = throw RuntimeException("Crash forced by a secret command")

    /** Shows the installation token that [task] fetched, or reports why it failed. */
    fun onTokenResult(task: Task<String>) {
        if (task.isSuccessful) {
            // task.result is read only on success; on failure it would throw.
            sendChannel.show { textDialog("Installation token", task.result.toString()) }
        } else {
            // A cancelled task has no exception, so one is made for the report.
            errorReporter.report(null, task.exception ?: IllegalStateException("No installation token"))
        }
    }

    /** The runtime permissions the launcher uses, each with whether it is granted, one a line. */
    fun permissionsOverview(): String = PERMISSIONS.joinToString("\n") { permission ->
        val granted = activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
        (if (granted) "\u2705 " else "\u274C ") + permission.substringAfterLast('.')
    }

    /** Suspends until the home screen is resumed, as when the user comes back from a settings screen. */
    suspend fun handleSuspend() {
        activity.lifecycle.awaitAtLeast(Lifecycle.State.RESUMED)
    }

    companion object {
        /**
         * Only fine location is listed; the coarse one asked with it is not shown.
         */
        private val PERMISSIONS = listOf(
            Manifest.permission.READ_CALENDAR, Manifest.permission.READ_CONTACTS, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.READ_MEDIA_AUDIO,
        )
    }
}
