package app.audio

import android.content.pm.LauncherApps
import android.os.Handler
import android.os.Looper
import android.os.UserHandle
import dralalio.launcher.savesystem.Database
import org.koin.java.KoinJavaComponent

/**
 * Keeps the saved app rows in step with the installed apps: the sync runs at start, on every package change
 * that LauncherApps reports, and when a work or private profile becomes available or unavailable.
 */
class InstalledAppsSync(
    private val model: LoaderModel,
    @JvmField val taskQueue: ReceiverTaskQueue,
    database: Database,
) : ProfileRegistryHost(ProfileController(model.context)) {
    /**
     * Built before start registers anything, using the profile controller the superclass got.
     */
    @JvmField val dependencies = ReceiverDependencies(ProfileEventSink(), taskQueue, profileController, database,
        ProfileFontSource(), ProfileStateStore())

    private val packageChanges = object : LauncherApps.Callback() {
        override fun onPackageAdded(packageName: String, user: UserHandle) = sync()
        override fun onPackageRemoved(packageName: String, user: UserHandle) = sync()
        override fun onPackageChanged(packageName: String, user: UserHandle) = sync()
        override fun onPackagesAvailable(packageNames: Array<String>, user: UserHandle, replacing: Boolean) = sync()
        override fun onPackagesUnavailable(packageNames: Array<String>, user: UserHandle, replacing: Boolean) = sync()
    }

    fun start() {
        // Only constructed here; the instance is not kept.
        ProfileBroadcastReceiver(this, profileController, dependencies)
        profileController.register()
        // Throws when LauncherApps is not available.
        model.context.getSystemService(LauncherApps::class.java)!!
            .registerCallback(packageChanges, Handler(Looper.getMainLooper()))
        // Runs after the callback is registered, so a package change during start is not missed.
        sync()
    }

    /**
     * Every event, whatever its package or user, queues a full check; several events queue several
     * tasks.
     */
    private fun sync() {
        taskQueue.enqueue(CheckAppsChangedTask())
        // The observers of the items (the widgets that can be added, while they show) hear of the change.
        KoinJavaComponent.get<IconSourceImpl>(IconSourceImpl::class.java).notifyItemsChanged(setOf(), setOf(), setOf())
    }
}
