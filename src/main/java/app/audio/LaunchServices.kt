package app.audio

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.pm.LauncherApps
import android.content.pm.PackageManager
import android.graphics.Rect
import android.os.Bundle
import android.os.UserHandle
import android.view.View
import dralalio.launcher.savesystem.Database
import dralalio.launcher.shortcut.NougatShortcutOpException
import java.util.LinkedHashSet
import ninja.sesame.lib.bridge.v1.SesameFrontend

/** The launcher's services that items are launched through. */
interface LauncherServices

/** The launcher's services: the starter of platform shortcuts. */
class LauncherServicesImpl(@JvmField val shortcutLauncher: ShortcutLauncher) : LauncherServices

/** Starts the platform (deep) shortcuts of other apps through LauncherApps. */
class ShortcutLauncher(private val context: Context) {
    /** Starts the shortcut [id] of [packageName]; a refusal of the shortcut service is a [NougatShortcutOpException]. */
    fun startShortcut(packageName: String, id: String, bounds: Rect?, options: Bundle?, user: UserHandle) {
        // Four platform failures are wrapped in one exception type, so callers catch only
        // NougatShortcutOpException.
        try {
            context.getSystemService(LauncherApps::class.java).startShortcut(packageName, id, bounds, options, user)
        } catch (e: SecurityException) {
            // This is thrown when this app may not start shortcuts, for example when it is not the
            // default launcher.
            throw NougatShortcutOpException(e)
        } catch (e: IllegalStateException) {
            // This is thrown when the target user is locked or stopped.
            throw NougatShortcutOpException(e)
        } catch (e: ActivityNotFoundException) {
            // This is thrown when the shortcut no longer exists or is disabled.
            throw NougatShortcutOpException(e)
        } catch (e: UnsupportedOperationException) {
            throw NougatShortcutOpException(e)
        }
    }
}

/** Starts a shortcut item as a pinned platform shortcut. */
interface ShortcutStarter {
    fun startShortcut(key: PackageUserKey, shortcutId: String, bounds: Rect?, options: Bundle?)
}

/** Starts shortcut items outside a tap: from a suspend function, with no source view. */
class ShortcutExecutor(private val context: Context) {
    fun launchShortcut(item: ShortcutLaunchAction, newTask: Boolean, fromUser: Boolean, continuation: Any?): Any {
        // The handler is looked up through Koin on every call, and the lookup fails if no
        // AppLaunchHandler is registered.
        val handler = org.koin.java.KoinJavaComponent.get<AppLaunchHandler>(AppLaunchHandler::class.java)
        // There is no view and no bundle because no tap starts this launch, and it counts as a
        // launch from an action item.
        item.execute(handler, null, ActionOrigin(), null)
        return Unit
    }
}

/** The app list's access to the platform's launcher services. */
class AppsManager(@JvmField val provider: Any)

/** Gives the platform's LauncherApps. */
class LauncherAppsProvider(context: Context) {
    @JvmField val launcherApps: LauncherApps = context.getSystemService(LauncherApps::class.java)
}

/** Checks the app's runtime permissions. */
interface PermissionHelper

/** Checks the app's runtime permissions in [context]. */
class PermissionHelperImpl(@JvmField val context: Context) : PermissionHelper {
    fun hasPermission(permission: String): Boolean =
        context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
}

/** The bridge to the Sesame app, through which its shortcuts are started. */
interface SesameBridge

/** The bridge to the Sesame app in [context]: available while Sesame is connected. */
class SesameBridgeImpl(@JvmField val context: Context) : SesameBridge {
    fun isAvailable(): Boolean = SesameFrontend.getIntegrationState(context)
}

/** Opens widget shortcuts: the shortcut's intents start from the bounds of its view. */
class WidgetShortcutHandler(private val context: Context) {
    fun open(item: ShortcutLaunchAction, handler: AppLaunchHandler, origin: LaunchOrigin, view: View) {
        // Each intent is copied before its bounds are set, so the item's own intents are left
        // unchanged.
        val intents = item.intents.map { intent -> android.content.Intent(intent).apply { sourceBounds = view.boundsOnScreen() } }
        // startActivities rejects an empty array, so the error is reported here instead and no
        // launch is recorded.
        if (intents.isEmpty()) {
            handler.errorHandler.report(null, IllegalStateException("no intent found"))
            return
        }
        try {
            // The intents start together as one back stack, with the last one shown on top.
            context.startActivities(intents.toTypedArray())
        } catch (e: ActivityNotFoundException) {
            // A missing activity posts a kind 2 item event, and the launch is not recorded.
            EventPoster.post(handler.dispatcher, ItemEvent(2, item, false))
            return
        }
        // This is reached only when every intent has started.
        handler.recordLaunch(
            (handler.locationProvider.value as LocationProvider).currentLocation(), item, origin, 0
        )
    }
}

/** The source of the installed packages that items belong to. */
interface PackageSource

/** Keeps the packages whose items were launched, most recent last. */
class PackageUsageTracker : PackageSource {
    @JvmField val packages = LinkedHashSet<PackageUserKey>()

    fun notePackage(key: PackageUserKey) {
        // Removing and then adding moves a package launched again to the end, because re-adding a
        // present key keeps its old place; anything that reads packages should hold this same
        // lock.
        synchronized(packages) {
            packages.remove(key)
            packages.add(key)
        }
    }
}

/** Uninstalls apps: the packages it works on and the scope it runs in. */
class AppUninstaller(@JvmField val packages: PackageSource, @JvmField val scope: LauncherScope)

/** The stored items of the launcher database that can be removed. */
class ItemRepository(private val database: Database) {
    /** Removes a stored shortcut's row. */
    suspend fun remove(item: ShortcutLaunchAction) {
        // If no row has this id, nothing is removed.
        database.openHelper.writableDatabase.execSQL("DELETE FROM Shortcut WHERE id = ?", arrayOf<Any>(item.item.itemId))
    }
}
