/*
 * Runs hidden debug and maintenance commands for the home screen activity. execute looks up a
 * command string. It decides whether confirmation can be skipped by comparing a hash of the
 * command and a stored random key, then hands off to runCommand. runCommand stops for outdated
 * clients, optionally awaits confirmation, prepares feature state and calls executeCommand.
 * executeCommand checks parameters and branches on the command's enum position to toggle
 * preferences, request permissions, show dialogs, reload caches or end the process. A
 * SecretCommandException raised on that path becomes an error dialog; other exceptions reach the
 * caller, and collaborators come from Koin either as lazily injected fields or through get at the
 * point of use.
 */
package app.audio

import android.content.Intent
import android.content.SharedPreferences
import android.widget.Toast
import androidx.core.content.edit
import dralalio.launcher.R
import dralalio.launcher.notification.NotificationListener
import dralalio.launcher.notification.batching.BatchedNotificationsActivity
import dralalio.launcher.secretcmd.SecretCommandException
import dralalio.launcher.ui.HomeActivity
import dralalio.launcher.util.exception.ClientIsOutdatedException
import com.google.firebase.installations.FirebaseInstallations
import java.io.File
import java.util.Calendar
import java.util.Objects
import java.util.UUID
import kotlin.system.exitProcess
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject

/**
 * The activity is kept twice, as activity and as context: toasts, string lookups and launched
 * intents use context, while the content root, files directory and restart go through activity.
 */
class SecretCommandHelper(val activity: HomeActivity) : KoinComponent {
    val context: HomeActivity = activity
    /**
     * Each property delegated to inject is resolved by Koin on first access, so a missing
     * definition only fails when a command actually touches that property.
     */
    val sendChannel: SendChannel by inject()
    val debugMenu: DebugMenu by inject()
    val dataRepo: DataRepository by inject()
    val syncManager: SyncManager by inject()
    val uuidManager: UUIDManager by inject()
    val widgetsFactory: WidgetsFactory by inject()
    val featureUtils: FeatureUtils by inject()
    val overlayProviderHolder: OverlayProviderHolder by inject()
    val prefs: SharedPreferences by inject()
    val purchaseState: PurchaseState by inject()
    val toggleHelper: ToggleHelper by inject()
    val versionInfo: ApplicationVersion by inject()
    /**
     * Unlike the injected fields, this helper is built eagerly when the class is constructed, and
     * many permission requests and dialogs go through it and its own sendChannel.
     */
    val actionsHelper: AccessInteractor = AccessInteractor(activity)

    /**
     * Performs a single command: rejects parameters for commands that do not accept them, then
     * picks a branch by the enum ordinal, so reordering SecretCommand entries silently remaps
     * every branch below.
     */
    suspend fun executeCommand(request: CommandRequest) {
        val command = request.command
        val params = request.params
        // Only commands flagged allowedWithParams may carry parameters; for them, each branch
        // checks its own parameter count.
        if (!command.allowedWithParams && params.isNotEmpty()) {
            throw SecretCommandException("Parameters not allowed")
        }

        // Commands are dispatched by their position in SecretCommand.
        when (command.ordinal) {
            // The Boolean returned by toggle decides which of the two toast texts appears; the
            // same pattern is used for the other preference switches below.
            0 -> showToggleToast(prefs.toggle("KEY_TOOLBAR", false))
            1 -> actionsHelper.requestNotificationAccess()
            2 -> actionsHelper.requestUsageAccess()
            3 -> {
                // The flag is flipped before refresh so that the refreshed purchase state sees the
                // new override value.
                purchaseState.forcePremium = !purchaseState.forcePremium
                showToggleToast(purchaseState.forcePremium)
                purchaseState.refresh()
            }
            4 -> {
                val tools = get<NotificationTools>()
                val poster = get<NotificationPoster>()
                tools.debugger.sendTest(poster)
            }
            5 -> get<LabelCache>().rebuild()
            6 -> actionsHelper.requestOverlayAccess()
            7 -> actionsHelper.requestCalendarAccess()
            8 -> actionsHelper.requestContactsAccess()
            9 -> {
                // Exactly one parameter is required; it is stored as the custom characters and the
                // icon type preference is set in the same edit, so both change together.
                if (params.size != 1) {
                    throw SecretCommandException("Command requires exactly 1 parameter")
                }
                val characters = params.first()
                prefs.edit {
                    putString("dralalio.launcher.key.FAB_CUSTOM_CHARACTERS", characters)
                    putInt("dralalio.launcher.key.FAB_ICON_TYPE", 3)
                }
            }
            10 -> actionsHelper.sendChannel.show { permissionsOverviewDialog(actionsHelper) }
            11 -> {
                WorkProfileToggler.toggle(get<UserProfiles>(), get<AppsCache>(), get<ErrorReporter>(), null, ProfileType.WORK)
            }
            12 -> actionsHelper.requestLocationAccess()
            13 -> get<TipsManager>().reset(true)
            14 -> {
                val jobs = get<BackgroundJobs>()
                // The built request is cast to UploadRequest, so a builder returning another type
                // fails here with ClassCastException rather than as a SecretCommandException.
                val uploadRequest = UploadRequestBuilder().build() as UploadRequest
                jobs.enqueue(JobType.USAGE_REPORT_UPLOAD_ONE_TIME, uploadRequest)
            }
            15 -> {
                // The toggle runs on the IO dispatcher. The short delay gives the toast time to be
                // queued before exitProcess ends the whole process, which also cancels anything
                // else still running in it.
                val enabled = withContext(Dispatchers.IO) { purchaseState.toggleTestPurchase() }
                showToggleToast(enabled)
                delay(500)
                exitProcess(0)
            }
            16 -> {
                // A null result from togglePurchaseFlags is turned into a SecretCommandException,
                // so the user gets an error dialog and the process is not ended.
                val enabled = withContext(Dispatchers.IO) { purchaseState.togglePurchaseFlags() }
                    ?: throw SecretCommandException("Error while toggling purchase flags")
                showToggleToast(enabled)
                delay(500)
                exitProcess(0)
            }
            17 -> {
                val enabled = withContext(Dispatchers.IO) { purchaseState.toggleTrial() }
                showToggleToast(enabled)
                delay(1000)
                exitProcess(0)
            }
            18 -> showToggleToast(prefs.toggle("dralalio.launcher.key.SLEEP_SURVEY_ENABLED", false))
            19 -> {
                val themeManager = get<ThemeManager>()
                val accentColor = themeManager.accentColor()
                // An accent color of 0 is passed to the picker as null, meaning no initial color;
                // any other value, for example 0xFF2196F3, preselects that color.
                val initialColor = if (accentColor == 0) null else accentColor
                get<SendChannel>().show { colorPickerDialog(initialColor, themeManager) }
            }
            20 -> get<CrashTester>().crash()
            21 -> {
                get<CrashTester>()
                // check(false) throws IllegalStateException, which is not a SecretCommandException
                // and therefore propagates past runCommand.
                check(false)
            }
            22 -> {
                val editor = get<LayoutEditor>()
                val state = editor.state
                editor.sendChannel.show { layoutDialog(state, editor) }
            }
            23 -> actionsHelper.forceCrash()
            24 -> throw SecretCommandException("Override this command with your debug action in the SecretCommandHelper")
            25 -> {
                val inspector = ShortcutInspector(get<ShortcutRepository>(), sendChannel)
                // runBlocking waits for the shortcut list on the calling thread before the dialog
                // is shown, even though this function is already suspending.
                val shortcuts = runBlocking { inspector.load() }
                inspector.sendChannel.show { listDialog(shortcuts) }
            }
            26 -> {
                // This return leaves executeCommand entirely, so the unavailable toast is only
                // reached on versions where the check fails.
                if (AndroidVersion.isAboveOreo) {
                    get<WidgetHost>().refresh()
                    return
                }
                toastUnavailable()
            }
            // Clearing the icon cache is launched in the app scope, so the command returns at once
            // and does not wait for it.
            27 -> get<AppScope>().launch { get<IconCache>().clear() }
            28 -> createNotificationLog()
            29 -> actionsHelper.sendChannel.show { usageAccessDialog(actionsHelper) }
            30 -> {
                val userId = get<CrashReportSettings>().prefs
                    .getString("dralalio.launcher.key.CRASHLYTICS_USER_ID", null)
                // When no crash user ID was ever stored, the dialog shows the text none.
                val text = userId ?: "none"
                actionsHelper.sendChannel.show { textDialog("My User ID for Crashes", text) }
            }
            31 -> {
                if (!AndroidVersion.isAtLeastR) {
                    throw SecretCommandException("This command is only available on Android 11 and above")
                }
                actionsHelper.requestStorageAccess()
            }
            32 -> {
                val mediaController = NotificationListener.instance?.mediaController
                // With no listener instance the controller is null, and Kotlin's toString on a
                // null value yields the text null, so the dialog still opens.
                val text = mediaController.toString()
                actionsHelper.sendChannel.show { textDialog("Media Debug Data", text) }
            }
            33 -> actionsHelper.openAppSettings()
            34 -> actionsHelper.requestPhoneAccess()
            35 -> get<SearchIndex>().rebuild()
            36 -> {
                val provider = overlayProviderHolder.provider()
                provider.open(featureUtils, get<OverlayHost>())
            }
            37 -> dataRepo.setMode(2)
            38 -> dataRepo.setMode(1)
            39 -> dataRepo.setMode(3)
            40 -> actionsHelper.requestBatteryOptimizationExemption()
            // The forced token refresh completes asynchronously, and its result is handed to
            // onTokenResult in the listener.
            41 -> FirebaseInstallations.getInstance().getToken(true)
                .addOnCompleteListener { task -> actionsHelper.onTokenResult(task) }
            42 -> debugMenu.show(true)
            43 -> Launcher.start(Intent(context, BatchedNotificationsActivity::class.java), context = context, options = null)
            44 -> actionsHelper.sendChannel.show { notificationAccessDialog(actionsHelper) }
            45 -> actionsHelper.openAccessibilitySettings()
            46 -> get<ThemeManager>().apply(true)
            47 -> {
                val root = activity.contentRoot
                val haptics = get<HapticsHelper>()
                // An explicit answer from isSupported wins. If it is null, a vibration check on
                // the content root gives true, and otherwise the result stays null. For example,
                // null followed by canVibrate false leads to the unknown message rather than the
                // no message.
                val supported = haptics.isSupported() ?: if (haptics.canVibrate(root)) true else null
                val message = when (supported) {
                    true -> R.string.haptics_supported_yes
                    false -> R.string.haptics_supported_no
                    null -> R.string.haptics_supported_unknown
                }
                actionsHelper.sendChannel.show { messageDialog(message) }
            }
            48 -> {
                val haptics = get<HapticsHelper>()
                val channel = sendChannel
                val vibrator = haptics.vibrator
                if (vibrator == null) {
                    channel.show { noVibratorDialog() }
                } else {
                    channel.show { vibrationTestDialog(vibrator) }
                }
            }
            49 -> get<DebugFlags>().set(false, 16384L)
            50 -> get<DebugFlags>().set(false, 64L)
            51 -> get<RemoteFlags>().refresh(true)
            52 -> activity.restart()
            53 -> actionsHelper.requestExactAlarmAccess()
            54 -> {
                // The text joins a fixed version label with the stored migration number, which
                // reads as 0 when the preference was never written.
                val text = "App Version: 1413\nMigration Version: " +
                    actionsHelper.prefs.getInt("dralalio.launcher.key.VERSION_NAME", 0)
                actionsHelper.sendChannel.show { textDialog("Migration Progress", text) }
            }
            // All three voting keys are removed in one edit, returning that voting state to its
            // unset form.
            55 -> prefs.edit {
                remove("dralalio.launcher.key.ANYCON_VOTING_VOTES")
                remove("dralalio.launcher.key.ANYCON_VOTING_VOTED_ON_OTHER_DEVICE")
                remove("dralalio.launcher.key.ANYCON_VOTING_TIP_DISMISSED")
            }
            56 -> {
                val themeManager = get<ThemeManager>()
                actionsHelper.sendChannel.show { themeDialog(themeManager) }
            }
            57 -> get<AppScope>().launch { get<IconCache>().reload() }
            58 -> {
                val title = actionsHelper.activity.getText(R.string.dialog_get_niagarald_uuid)
                val registration = get<UUIDManager>().currentRegistration()
                val uuid = registration?.uuid?.toString() ?: "none"
                actionsHelper.sendChannel.show { textDialog(title, uuid) }
            }
            59 -> syncManager.start(sendChannel)
            60 -> {
                val fromGooglePlay = withContext(Dispatchers.IO) { InstallSource.isGooglePlay(context) }
                if (fromGooglePlay) {
                    throw SecretCommandException(context.getString(R.string.command_not_allowed_from_google_play_versions))
                }
                showToggleToast(prefs.toggle("dralalio.launcher.key.PREFER_EXTERNAL_PURCHASE", false))
                purchaseState.refresh()
            }
            // Resetting and restoring purchases run in the purchase state's own scope, so they
            // outlive this call and their failures are not caught by runCommand.
            61 -> purchaseState.scope.launch { purchaseState.resetPurchases() }
            62 -> purchaseState.scope.launch { purchaseState.restorePurchases() }
            63 -> actionsHelper.requestBluetoothAccess()
            64 -> uuidManager.register(false)
            65 -> actionsHelper.requestMediaAccess()
            66 -> readTokenFile()
            67 -> {
                val backup = get<BackupCreator>().create(false)
                    ?: throw SecretCommandException("The database could not be backed up")
                sendChannel.show { textDialog("Backup", backup.path) }
            }
            68 -> UsageAccessDialog(activity, get<UsageAccess>(), get<ErrorReporter>())
            69 -> {
                val version = get<ApplicationVersion>()
                // The stored flag is read and inverted: stored false gives true. Because this
                // differs from the stored value, it is written back and every listener is told
                // about the change, walking the list from last to first.
                val suppress = !version.prefs.getBoolean("dralalio.launcher.key.SUPPRESS_SET_LAUNCHER_PROMPT", false)
                val versionPrefs = version.prefs
                if (suppress != versionPrefs.getBoolean("dralalio.launcher.key.SUPPRESS_SET_LAUNCHER_PROMPT", false)) {
                    versionPrefs.edit { putBoolean("dralalio.launcher.key.SUPPRESS_SET_LAUNCHER_PROMPT", suppress) }
                    val listeners = version.listeners.items
                    for (i in listeners.size - 1 downTo 0) {
                        listeners[i].onChanged(version.id, version.currentState())
                    }
                }
            }
            70 -> showToggleToast(prefs.toggle("dralalio.launcher.key.PRESS_HOME_TO_SEARCH", false))
            71 -> {
                // Takes a width and an optional second parameter; only the exact text l as the
                // second parameter selects the large variant.
                if (params.size !in 1..2) {
                    throw SecretCommandException("Command requires 1 or 2 parameters")
                }
                val large = params.size == 2 && params[1] == "l"
                val width = params[0].toIntOrNull()
                    ?: throw SecretCommandException("Invalid widget width")
                val widgetHost = get<WidgetHost>()
                for (widget in widgetsFactory.state.widgets) {
                    // The 0x40 bit is set or cleared in each widget's options. For example,
                    // options 0x05 become 0x45 with l and stay 0x05 without it, while 0x45 without
                    // l becomes 0x05.
                    val options = if (large) widget.options or 0x40 else widget.options and 0x40.inv()
                    widgetHost.updateWidget(widget, options, width)
                }
            }
            72 -> {
                // Both parameters must parse as integers, and the padding is applied before every
                // widget is resized to the new height.
                if (params.size != 2) {
                    throw SecretCommandException("Command requires exactly 2 parameters")
                }
                val topPadding = params[0].toIntOrNull()
                    ?: throw SecretCommandException("Invalid top padding")
                val height = params[1].toIntOrNull()
                    ?: throw SecretCommandException("Invalid widget height")
                val layout = get<WidgetLayout>()
                val widgetHost = get<WidgetHost>()
                layout.setTopPadding(topPadding)
                widgetHost.updateAll(widgetsFactory.state.widgets) { widget -> widgetHost.resize(widget, height) }
            }
            73 -> {
                val deps = get<DemoDependencies>()
                DemoMode(deps.scope, deps.prefs, deps.themeManager, deps.widgetHost, deps.sendChannel)
            }
            74 -> {
                // The flag is flipped first so that listeners, called in reverse order, observe
                // the new value.
                toggleHelper.enabled = !toggleHelper.enabled
                val listeners = toggleHelper.listeners.items
                for (i in listeners.size - 1 downTo 0) {
                    listeners[i].onToggled()
                }
            }
            75 -> sendChannel.show { commandListDialog(this@SecretCommandHelper) }
            76 -> widgetsFactory.scope.launch { widgetsFactory.reload() }
            77 -> showToggleToast(
                get<LockScreenSettings>().prefs.toggle("dralalio.launcher.key.USE_LOCK_SCREEN_WORKAROUND", false, false)
            )
            78 -> featureUtils.setEnabled(false)
            79 -> showToggleToast(!prefs.toggle("dralalio.launcher.key.BLOCK_APP_CLOSE_ANIMATION", false))
            80 -> get<SearchTester>().run(featureUtils)
            81 -> {
                val apps = get<InstalledApps>().all()
                get<AppCategorizer>().categorize(apps)
            }
            82 -> get<AppScope>().launch { get<LabelCache>().refresh() }
            83 -> {
                val controller = featureUtils.homeScreen.controller
                val page = controller.pages.pageAt(4)
                controller.widgetsFactory.pageRequests.request(page)
            }
            84 -> showToggleToast(prefs.toggle("dralalio.launcher.key.CALENDAR_OPEN_DIRECTLY", false))
            85 -> {
                // The comparison with true means a missing or non-true remote flag leaves the game
                // available; only an explicit true shows the closed toast and returns.
                if (get<RemoteFlags>().get("disallow_arcade_game_secret_cmd") == true) {
                    Toast.makeText(context, R.string.arcade_closed, Toast.LENGTH_LONG).show()
                    return
                }
                val deps = get<ArcadeDependencies>()
                ArcadeGame(
                    activity,
                    deps.prefs,
                    deps.scope,
                    deps.sounds,
                    deps.haptics,
                    deps.themeManager,
                    deps.remoteFlags,
                    deps.errorReporter,
                    deps.sendChannel,
                )
            }
            86 -> {
                if (!AndroidVersion.isAboveOreo) {
                    throw SecretCommandException(context.getString(R.string.error_icon_shape_cmd_android_version_too_low))
                }
                val picker = get<IconShapePicker>()
                picker.sendChannel.show { iconShapeDialog(picker) }
            }
            87 -> {
                // Both wellbeing commands return after a toast when the user has not opted in. The
                // second one also uploads only on Android Q or later and when usage access is
                // granted.
                if (!get<WellbeingSettings>().isOptedIn()) {
                    Toast.makeText(
                        context,
                        "Command unavailable without having opted into the Digital Wellbeing Initiative",
                        Toast.LENGTH_SHORT,
                    ).show()
                    return
                }
                val wellbeing = get<WellbeingReporter>()
                wellbeing.uploader.upload(true) { it }
            }
            88 -> {
                if (!get<WellbeingSettings>().isOptedIn()) {
                    Toast.makeText(
                        context,
                        "Command unavailable without having opted into the Digital Wellbeing Initiative",
                        Toast.LENGTH_SHORT,
                    ).show()
                    return
                }
                if (AndroidVersion.isAtLeastQ && get<UsageAccess>().isGranted()) {
                    get<WellbeingReporter>().uploadNow()
                }
            }
            89 -> get<NotificationSummary>().show()
            90 -> actionsHelper.requestDefaultLauncher()
            91 -> get<UsageStatsRefresher>().refresh()
            92 -> {
                val screenTime = get<ScreenTimeRepository>()
                // The current time is read before setStartOfDay changes the same Calendar, so the
                // range runs from today's midnight up to now.
                val calendar = Calendar.getInstance()
                val now = calendar.timeInMillis
                calendar.setStartOfDay()
                val startOfDay = calendar.timeInMillis
                screenTime.load(TimeRange(startOfDay, now))
            }
            93 -> get<ScreenTimeRepository>().clear()
            94 -> {
                // The work section toggle is refused with an error dialog when no work profile
                // exists; otherwise its preference defaults to true.
                if (!get<UserProfiles>().hasWorkProfile()) {
                    throw SecretCommandException("You need to have a work profile to use this command")
                }
                showToggleToast(prefs.toggle("dralalio.launcher.key.SHOW_WORK_SECTION", true))
            }
            // Parameters are rejoined with dots, so input split into a, b and c becomes the single
            // command text a.b.c.
            95 -> createShortcut(params.joinToString("."))
            96 -> shareCommand(params.joinToString("."))
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * An empty command and a command unknown to CommandRequest.find each raise a
     * SecretCommandException with a message naming the problem.
     */
    suspend fun createShortcut(command: String) {
        if (command.isEmpty()) {
            throw SecretCommandException("You need to provide a command to create a shortcut for", null)
        }
        CommandRequest.find(command, uuidManager)
            ?: throw SecretCommandException("The command \"$command\" for which you want to create a shortcut is invalid", null)
        throw IllegalArgumentException("Failed requirement.")
    }

    private fun toastUnavailable() {
        Toast.makeText(context, "Not available on Android O (API version 26) and below", Toast.LENGTH_SHORT).show()
    }

    /**
     * The command is first confirmed as valid; then a plain text share intent carrying a link and
     * a slash-prefixed title is wrapped in a chooser.
     */
    private fun shareCommand(command: String) {
        if (command.isEmpty()) {
            throw SecretCommandException("You need to provide a command to share", null)
        }
        CommandRequest.find(command, uuidManager)
            ?: throw SecretCommandException("The command \"$command\" which you want to share is invalid", null)
        val link = "https://short.example/c/$command"
        val title = "/$command"
        Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TITLE, title)
            putExtra(Intent.EXTRA_TEXT, link)

            // This runs inside apply, so this is the send intent, already holding its type and
            // extras when the chooser is created.
            Launcher.start(Intent.createChooser(this, title), context = context, options = null)
        }
    }

    /**
     * Returns a per-install random UUID. The first call creates and stores it, and later calls
     * read the same value back, which keeps skip hashes built from it stable.
     */
    fun confirmSkipKey(): String {
        val key = "dralalio.launcher.key.SECRET_COMMAND_SKIP_CONFIRMATION_KEY"
        return prefs.getString(key, null) ?: UUID.randomUUID().toString().also { randomKey ->
            prefs.edit {
                putString(key, randomKey)
            }
        }
    }

    fun showToggleToast(state: Boolean) {
        val text = if (state) {
            "✅ ${context.getString(R.string.state_enabled)}"
        } else {
            "❌ ${context.getString(R.string.state_disabled)}"
        }
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }

    /**
     * Without a running notification listener instance no log can be built, and a generic error
     * toast replaces the dialog.
     */
    private fun createNotificationLog() {
        val debugger = get<NotificationTools>().debugger
        val debuggerContext = debugger.context
        val database = debugger.store.database
        val notificationListener = NotificationListener.instance
        val log = if (notificationListener != null) {
            NotificationLog(database, notificationListener)
        } else {
            null
        }
        if (log == null) {
            Toast.makeText(debuggerContext, R.string.error_unknown, Toast.LENGTH_SHORT).show()
        } else {
            val title = debuggerContext.getText(R.string.dialog_notif_log_title)
            val text = log.text
            debugger.sendChannel.show { textDialog(title, text) }
        }
    }

    private fun readTokenFile() {
        val file = File(actionsHelper.activity.filesDir, "niagarald_data")
        // Any failure while reading the file, such as a missing file, is reported and the command
        // ends without showing a dialog.
        val text = try {
            file.readText()
        } catch (err: Exception) {
            actionsHelper.errorReporter.report(null, err)
            return
        }
        actionsHelper.sendChannel.show { textDialog("Token", text) }
    }

    /**
     * The outdated check runs before anything else, so an outdated client never sees the
     * confirmation dialog. Declining confirmation ends quietly, and prepare runs only for commands
     * that will actually execute.
     */
    suspend fun runCommand(request: CommandRequest, askConfirmation: Boolean) {
        if (versionInfo.isOutdated) {
            get<ErrorReporter>().report(null, ClientIsOutdatedException())
            return
        }
        if (askConfirmation && !confirm(request)) {
            return
        }
        featureUtils.prepare()
        try {
            executeCommand(request)
        } catch (e: SecretCommandException) {
            sendChannel.show { errorDialog(e) }
        }
    }

    suspend fun confirm(request: CommandRequest): Boolean {
        // Suspends until the confirmation dialog reports a result. Asking for help opens the help
        // article and counts as not confirmed, the same as dismissing.
        val result = sendChannel.awaitResult { confirmationDialog(request, this@SecretCommandHelper) }
        // 0: confirmed, 1: help requested, 2: dismissed
        return when (result.ordinal) {
            0 -> true
            1 -> {
                UrlOpener.open(context, "https://help.app.example/article/74-secret-commands")
                false
            }
            2 -> false
            else -> throw NoWhenBranchMatchedException()
        }
    }

    suspend fun execute(command: String, key: Int?) {
        // A string that matches no command shows the unknown command dialog and stops before any
        // version or confirmation check.
        val request = CommandRequest.find(command, uuidManager)
        if (request == null) {
            sendChannel.show { unknownCommandDialog(command) }
            return
        }
        // A matching key lets a command link skip the confirmation dialog.
        runCommand(request, key == null || Objects.hash(command, confirmSkipKey()) != key)
    }

    companion object
}
