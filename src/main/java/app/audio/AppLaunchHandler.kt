/*
 * Starts launcher items either from a shortcut's intent or through LauncherApps.startMainActivity,
 * then passes each successful launch to recordLaunch, which throttles analytics events per item
 * and schedules a usage-recording coroutine on the recorder's scope. A remote flag, read at
 * construction and re-read in onRemoteConfigChanged, allows a broken-launch check coroutine to
 * start while brokenCheckStarted is still false. That check's dialog comes from awaitBrokenCheck,
 * which uses minutes of usage taken from a UsageQuery. handleItem sends apps to uninstallApp,
 * which falls back from ACTION_DELETE to ACTION_UNINSTALL_PACKAGE, and sends shortcut actions to
 * the repository.
 */
package app.audio

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import dralalio.launcher.R
import dralalio.launcher.util.SwitchCaseException
import kotlin.time.DurationUnit as ElapsedUnit

// Launches items, records their usage and handles uninstalling or removing them.
class AppLaunchHandler(
    @JvmField val context: Context,
    @JvmField val scope: LauncherScope,
    preferences: SharedPreferences,
    private val settings: Settings,
    private val launcher: AppsManager,
    private val actions: ActionsController,
    @JvmField val dispatcher: UsageRecorder,
    private val repository: ItemRepository,
    @JvmField val sesameBridge: SesameBridge,
    @JvmField val errorHandler: ErrorReporter,
    @JvmField val locationProvider: LazyValue,
    private val propertyRefs: LazyValue,
    private val history: LaunchHistory,
    private val tracker: Tracker,
    private val notifier: Notifier,
    private val prefsStore: PrefsStore,
    private val sidebar: Sidebar,
    private val nextRefreshTime: RefreshTimer,
    component: LauncherComponent,
    @JvmField val permissionHelper: PermissionHelper,
    private val shortcutsRepo: ShortcutsRepository,
    packageSource: PackageSource,
    @JvmField val resolver: IntentResolver,
    private val featureFlags: KeyEventRevenueStore,
    @JvmField val launcherServices: LauncherServices,
) : LaunchHandler, RemoteConfigListener {
    /**
     * Built once from the constructor's packageSource and scope; it is not stored elsewhere in
     * this class.
     */
    @JvmField val appUninstaller: AppUninstaller = AppUninstaller(packageSource, scope)

    /**
     * Has no initializer because init assigns it; onRemoteConfigChanged later overwrites it. A
     * missing flag counts as false.
     */
    private var brokenCheckEnabled: Boolean

    fun launchItem(item: AppResult, view: View?, origin: LaunchOrigin, bundle: Bundle?, interval: Int) {
        try {
            // The location is read before the launch so that recordLaunch gets the value from the
            // moment of the tap.
            val location = (locationProvider.value as LocationProvider).currentLocation()
            // When true, the item is started from its stored Intent; otherwise it is started by
            // component and user handle through LauncherApps.
            if (item.launchFlags) {
                val intent = (item.shortcutId as LazyValue).value as Intent
                // A null view gives null bounds, so the launch gets no source rectangle.
                intent.setSourceBounds(view?.boundsOnScreen())
                context.startActivity(intent, bundle)
            } else {
                val info = item.info
                val bounds = view?.boundsOnScreen()
                (launcher.provider as LauncherAppsProvider).launcherApps
                    .startMainActivity(info.component, info.userHandle, bounds, bundle)
            }
            // Only reached if the start call did not throw, so failed launches are never recorded
            // and never start the broken check.
            recordLaunch(location, item, origin, interval)
            // brokenCheckStarted is set before the coroutine is scheduled, so later launches skip
            // this block for as long as the flag stays true.
            if (brokenCheckEnabled && !brokenCheckStarted) {
                brokenCheckStarted = true
                CoroutineLaunchers.launchDefault(
                    scope,
                    null,
                    0,
                    BrokenLaunchCheckTask(view, item, null, this),
                    3
                )
            }
        } catch (e: Exception) {
            // The launch-failure action is used only for items that keep history and have a view;
            // every other failure shows a short toast instead.
            if (!item.isNoHistory() && view != null) {
                LauncherHelpers.showLaunchFailure(
                    actions,
                    item
                )
            } else {
                Toast.makeText(context, R.string.error_app_not_available, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * The item's nextRefreshTime gates only the analytics events. The usage-recording task below
     * is scheduled on every call, using the same timestamp.
     */
    fun recordLaunch(location: LocationType, item: ResultHolder, origin: LaunchOrigin, interval: Int) {
        lastItem = item
        val recorder = dispatcher as UsageRecorderImpl
        val eventLogger = recorder.analytics
        val currentTimeMillis = System.currentTimeMillis()
        val fromWidget = origin is WidgetOrigin
        val fromAction = origin is ActionOrigin
        val fromSection = origin is SectionOrigin
        // True only for a SectionOrigin whose type is 13; widget and action origins always give
        // false.
        val isFavoritesAction = fromSection && (origin as SectionOrigin).type == 13
        // Open events are logged at most once per minute for each item.
        if (currentTimeMillis >= item.nextRefreshTime) {
            // Example: a launch at 1,000,000 ms sets the next time to 1,060,000, so a second
            // launch at 1,030,000 logs nothing but is still recorded.
            item.nextRefreshTime = currentTimeMillis + 60000L
            val isMediaAction = fromSection && (origin as SectionOrigin).type == 10
            if (fromAction) {
                LauncherHelpers.logEvent(eventLogger, "open_action_item")
            }
            if (isMediaAction) {
                LauncherHelpers.logEvent(
                    eventLogger,
                    "open_media_section_item"
                )
            }
            // A media-section launch logs both its own event and open_item, because both checks
            // are independent.
            if (fromSection) {
                LauncherHelpers.logEvent(eventLogger, "open_item")
            }
        }
        CoroutineLaunchers.launchDefault(
            recorder.scope,
            null,
            0,
            RecordUsageTask(
                location,
                fromAction,
                fromWidget,
                isFavoritesAction,
                interval,
                item,
                recorder,
                currentTimeMillis,
                null
            ),
            3
        )
    }

    fun uninstallApp(info: AppInfo) {
        val pkg: ComponentName = info.component
        // This URI is used only by the fallback intent, because setData below replaces it on the
        // first intent.
        val packageUri = Uri.parse("package:${pkg.getPackageName()}")
        try {
            context.startActivity(
                Intent("android.intent.action.DELETE", packageUri)
                    .setData(Uri.fromParts("package", pkg.getPackageName(), pkg.getClassName()))
                    .putExtra("android.intent.extra.USER", info.userHandle)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        } catch (e: ActivityNotFoundException) {
            // The fallback runs only when no activity handles ACTION_DELETE. If that fails too,
            // the error is reported and the call returns normally.
            try {
                context.startActivity(
                    Intent("android.intent.action.UNINSTALL_PACKAGE", packageUri).addFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK
                    )
                )
            } catch (notFound: ActivityNotFoundException) {
                errorHandler.report(null, notFound)
            }
        }
    }

    override fun onRemoteConfigChanged() {
        // Invoked through the listener registered in init.
        brokenCheckEnabled = featureFlags.getFlag("enable_launch_broken_check") ?: false
    }

    fun onBrokenCheckResult(enabled: Boolean?, callback: CompletionListener) {
        CoroutineLaunchers.launchDefault(
            scope,
            null,
            0,
            HandlerTask(this, enabled, callback, null, 27),
            3
        )
    }

    /**
     * Example: 150 seconds of usage since query.since becomes 2 minutes, because the whole-minute
     * conversion drops the remainder.
     */
    suspend fun awaitBrokenCheck(item: ResultHolder, query: UsageQuery): Boolean {
        val label = item.labelText
        val usageTime = (query.usageSource as UsageSourceImpl)
            .usageTime(UsageInterval(query.since, System.currentTimeMillis()))
        val minutesUsed = usageTime.toLong(ElapsedUnit.MINUTES).toInt()
        // Any dialog result other than POSITIVE, including a dismissal, yields false.
        return LauncherHelpers.showDialog(settings, BrokenLaunchDialog(
            label,
            item,
            minutesUsed
        )) == DialogResult.POSITIVE
    }

    // Apps are uninstalled, other items are removed through the repository.
    suspend fun handleItem(item: ResultHolder) {
        if (item is AppResult) {
            uninstallApp(item.info)
            return
        }
        // Any item that is neither an app nor a ShortcutLaunchAction raises SwitchCaseException
        // rather than being ignored.
        if (item !is ShortcutLaunchAction) {
            throw SwitchCaseException(item)
        }
        repository.remove(item)
    }

    /**
     * Applies two settings edits in sequence; the second starts only after the first suspending
     * edit returns.
     */
    suspend fun refreshHomeState() {
        (settings as SettingsImpl).edit(SettingsTransform(this, 1))
        (settings as SettingsImpl).edit(SettingsTransform(this, 0))
    }

    /**
     * Read from the given SharedPreferences on access, defaulting to false when the key is absent.
     */
    val shouldHidePrivateSpace: Boolean by booleanPreference(preferences, "dralalio.launcher.key.HIDE_PRIVATE_SPACE", false)

    var brokenCheckStarted = false

    /**
     * Set by recordLaunch to the item it was last called with.
     */
    private var lastItem: ResultHolder? = null

    /** The device's user profiles, for shortcuts stored without one. */
    @JvmField val userManager: UserManagerImpl = UserManagerImpl(context)

    /** Opens the widget shortcuts. */
    @JvmField val widgetHandler: WidgetShortcutHandler = WidgetShortcutHandler(context)

    /**
     * Runs after every property initializer above, so the instance is fully set up before it is
     * added to the flag listeners.
     */
    init {
        brokenCheckEnabled = featureFlags.getFlag("enable_launch_broken_check") ?: false
        featureFlags.listeners.add(this)
    }
}
