/*
 * Decides whether the media section is visible from the audio outputs that are connected and the
 * BLUETOOTH_CONNECT permission, and exposes its device rows only while visible. refreshState sets
 * permissionsReady from the device list and the feature spec, then registers or unregisters the
 * listeners. The listeners feed mediaRequested, and notifyDevicesChanged turns that into
 * sectionVisible. Newer API levels use an AudioDeviceCallback with a scan of output types; older
 * ones use a broadcast receiver that polls AudioManager. The permission prompt is built here and
 * gated by shouldShowPrompt.
 */
package app.audio

import android.Manifest
import android.bluetooth.BluetoothA2dp
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothHearingAid
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.media.AudioDeviceInfo
import android.media.AudioManager
import androidx.core.content.ContextCompat
import dralalio.launcher.R
import dralalio.launcher.util.SwitchCaseException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

internal class MediaSectionController(
    host: ControllerHost,
    sectionState: SectionState,
    config: SectionConfig,
    settingsPreferences: SharedPreferences,
    private val context: Context,
    private val coroutineDispatcher: CoroutineDispatcher,
    private val featureStatus: StyleDispatcher,
    private val dialogs: StyleErrorHandler,
    private val permissionChecker: PermissionChecker,
    deferredHolder: DeferredHolder,
    private val eventBus: EventBus,
    private val promptHandler: PromptHandler,
    private val capabilities: ConnectionState,
    private val settingsStore: SettingsStore
) : BaseSectionController(host, config), SettingsListener,
    DeviceSource, PermissionDialogProvider {

    /**
     * Throws ClassCastException unless the section state is an AudioSectionState.
     */
    private val audioDevices = (sectionState as AudioSectionState).devices
    /**
     * Set only by refreshState: true when the device list is non-empty and the feature spec is
     * enabled. It gates listener registration and visibility.
     */
    private var permissionsReady = false
    /**
     * Last visibility passed to observers; getDevices and createDeviceEntry expose devices only
     * while this is true.
     */
    private var sectionVisible = false
    private var pendingBluetoothState = false
    private var mediaRequested = false
    /**
     * Only ever set to true, never cleared, so once a hearing aid has been seen, later scans stop
     * at the first headset-type output.
     */
    private var hearingAidDetected = false
    /**
     * Keeps registerListeners and unregisterListeners idempotent, so repeated onStart or refresh
     * calls never register twice.
     */
    private var receiversRegistered = false

    /**
     * Unsynchronized lazy, so it must be used from one thread; getSystemService may return null,
     * which is why most callers use ?.
     */
    private val audioManagerProvider = lazy(LazyThreadSafetyMode.NONE) {
        ContextCompat.getSystemService(context, AudioManager::class.java)
    }

    /**
     * Preference-backed flag defaulting to true; the listener rescans only while callbacks are
     * registered on the callback API path.
     */
    private val useHearingAidsForMediaSection by effect(
        settingsPreferences,
        "dralalio.launcher.key.USE_HEARING_AIDS_FOR_MEDIA_SECTION",
        true,
    ).apply {
        // Re-check connected devices when this setting changes
        addListener { if (receiversRegistered && ApiLevels.hasAudioDeviceCallbacks) updateHearingAidState() }
    }

    /**
     * The same lazily created instance must be passed to both register and unregister, or the
     * callback would stay attached.
     */
    private val deviceCallbackProvider = lazy(LazyThreadSafetyMode.NONE) { BluetoothDeviceChangeListener(this) }

    @Suppress("DEPRECATION")
    private val headsetReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        // Any filtered broadcast re-polls AudioManager; a missing AudioManager counts as no
        // headset.
        override fun onReceive(context: Context, intent: Intent) {
            val audioManager = audioManagerProvider.value
            // These AudioManager queries are deprecated, hence the suppression above.
            setMediaRequested(audioManager?.isWiredHeadsetOn == true || audioManager?.isBluetoothA2dpOn == true)
        }
    }

    init {
        SettingsBinding.bindSettings(featureStatus, this)
        deferredHolder.events.listeners.add(this)
    }

    /**
     * Before Android S no runtime permission exists, so it succeeds without prompting; otherwise
     * the prompt is shown after the request whatever its outcome.
     */
    suspend fun requestBluetoothPermission(): Boolean {
        if (!ApiLevels.atLeastS) return true
        val granted = permissionChecker.requestPermission(Manifest.permission.BLUETOOTH_CONNECT)
        promptHandler.show(PermissionPrompt.MEDIA_SECTION_PERMISSION_PROMPT, this)
        return granted
    }

    /**
     * Only a real change triggers notifyDevicesChanged, so repeated identical reports cost
     * nothing.
     */
    fun setMediaRequested(requested: Boolean) {
        if (requested != mediaRequested) {
            mediaRequested = requested
            notifyDevicesChanged()
        }
    }

    override fun onStopListening() = unregisterListeners()

    override fun onSettingsChanged(settings: ChangeEvent) {
        refreshState()
    }

    /**
     * The dialog runs on coroutineDispatcher; only POSITIVE maps to true, and any other result
     * gives false.
     */
    suspend fun handleSettingsEvent(value: Boolean): Boolean {
        val result = withContext(coroutineDispatcher) {
            dialogs.showPermissionDialog(value)
        }
        return result == DialogResult.POSITIVE
    }

    /**
     * The row index is the device's position in audioDevices; returns null while hidden or when
     * indexOf gives -1.
     */
    override fun createDeviceEntry(device: ResultHolder): DeviceEntry? {
        if (sectionVisible) {
            val index = CollectionUtils.indexOf(audioDevices, device)
            if (index >= 0) return DeviceRow(index, device)
        }
        return null
    }

    override fun onDevicesUpdated(list: DeviceList) {
        if (list == audioDevices) {
            refreshState()
        }
    }

    /**
     * Precondition: permissionsReady. Otherwise, or if already registered, this does nothing.
     */
    fun registerListeners() {
        if (receiversRegistered || !permissionsReady) return
        if (ApiLevels.hasAudioDeviceCallbacks) {
            audioManagerProvider.value?.registerAudioDeviceCallback(
                deviceCallbackProvider.value,
                null
            )
            // Scans the outputs at once so mediaRequested reflects devices connected before
            // registration.
            updateHearingAidState()
        } else {
            // On the broadcast path mediaRequested starts false until the first broadcast arrives.
            setMediaRequested(false)
            if (pendingBluetoothState) {
                pendingBluetoothState = false
                notifyDevicesChanged()
            }
            val filters = IntentFilter()

            filters.addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
            filters.addAction(BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED)

            if (ApiLevels.hasHearingAidProfile) {
                filters.addAction(BluetoothHearingAid.ACTION_CONNECTION_STATE_CHANGED)
            }
            if (ApiLevels.atLeastS) {
                // The LE Audio action is given as a string literal and added only on S and above.
                filters.addAction("android.bluetooth.action.LE_AUDIO_CONNECTION_STATE_CHANGED")
            }
            filters.addAction(Intent.ACTION_HEADSET_PLUG)
            context.registerReceiver(headsetReceiver, filters)
        }
        // Set on both paths, even if AudioManager was null and no callback was attached.
        receiversRegistered = true
    }

    /**
     * Only the media-section prompt is supported; any other prompt throws SwitchCaseException. The
     * cancel button opens the media-section app settings and reports CANCEL.
     */
    override fun createPermissionDialog(prompt: PermissionPrompt, request: PromptRequest): PermissionDialog =
        when (prompt) {
            PermissionPrompt.MEDIA_SECTION_PERMISSION_PROMPT ->
                PermissionDialogFactory.create(
                    request.host,
                    request,
                    messageRes = R.string.dialog_permission_required_nearby_devices_music,
                    learnMoreOverride = null,
                    cancelRes = R.string.button_more,
                    imageRes = R.drawable.ic_ip_cat_music,
                    onCancel = null,
                    onLearnMore = {
                        settingsStore.applySettingsIntent(
                            PermissionAccess.APP_INFO,
                            SettingsIntents.mediaSectionSettings(),
                            true,
                        )
                        DialogResult.CANCEL
                    },
                )
            else -> throw SwitchCaseException(prompt)
        }

    fun needsBluetoothConnectPermission(): Boolean {
        if (!ApiLevels.atLeastS) return false
        return !permissionChecker.isGranted(Manifest.permission.BLUETOOTH_CONNECT)
    }

    fun updateHearingAidState() {
        // requireNotNull throws IllegalArgumentException when AudioManager is unavailable.
        val outputDevices = requireNotNull(audioManagerProvider.value).getDevices(AudioManager.GET_DEVICES_OUTPUTS)
        var shouldRequest = false
        for (info in outputDevices) {
            when (info.type) {
                // Example: outputs [A2DP, HEARING_AID] with the setting false. A2DP sets
                // shouldRequest without breaking, the hearing aid only marks detection, and the
                // result is true. With [HEARING_AID] alone and the setting false, the result is
                // false.
                AudioDeviceInfo.TYPE_WIRED_HEADSET,
                AudioDeviceInfo.TYPE_WIRED_HEADPHONES,
                AudioDeviceInfo.TYPE_BLUETOOTH_A2DP,
                AudioDeviceInfo.TYPE_USB_DEVICE,
                AudioDeviceInfo.TYPE_USB_HEADSET,
                AudioDeviceInfo.TYPE_BLE_HEADSET,
                AudioDeviceInfo.TYPE_BLE_SPEAKER -> {
                    shouldRequest = true
                    // Keep scanning as long as no hearing aid has been seen
                    if (hearingAidDetected) break
                }
                // Check for Hearing Aids
                AudioDeviceInfo.TYPE_HEARING_AID -> {
                    hearingAidDetected = true
                    if (useHearingAidsForMediaSection) {
                        shouldRequest = true
                        break
                    }
                }
            }
        }
        // Every scan reports its result, so disconnecting all qualifying outputs clears
        // mediaRequested.
        setMediaRequested(shouldRequest)
    }

    override fun getDevices(): Collection<*> {
        return if (sectionVisible) audioDevices else emptyList<Any>()
    }

    fun notifyDevicesChanged() {
        // Example: permissionsReady true, mediaRequested false and pendingBluetoothState false
        // gives hidden; a headset plug flips it to visible.
        val visible = permissionsReady && (mediaRequested || pendingBluetoothState)
        if (sectionVisible == visible) return
        sectionVisible = visible
        // Observers are told only when visibility flips, not on every device report.
        DeviceListObservers.dispatchChanged(audioDevices)
    }

    fun refreshState() {
        // The cast throws if featureStatus is another StyleDispatcher implementation.
        val ready = audioDevices.isNotEmpty() && (featureStatus as StyleDispatcherImpl).currentSpec().enabled
        if (permissionsReady == ready) return
        permissionsReady = ready
        if (permissionsReady) {
            registerListeners()
        } else {
            unregisterListeners()
        }
        // Runs after each readiness change so the prompt follows the new state.
        promptHandler.show(PermissionPrompt.MEDIA_SECTION_PERMISSION_PROMPT, this)
    }

    fun unregisterListeners() {
        if (!receiversRegistered) return
        if (ApiLevels.hasAudioDeviceCallbacks) {
            val audioManager = audioManagerProvider.value
            audioManager?.unregisterAudioDeviceCallback(deviceCallbackProvider.value)
        } else {
            context.unregisterReceiver(headsetReceiver)
        }
        receiversRegistered = false
    }

    override fun onStart() {
        registerListeners()
    }

    /**
     * The prompt appears only when ready, when the permission is still missing, and when
     * capability 8192L is not set.
     */
    override fun shouldShowPrompt(prompt: PermissionPrompt): Boolean =
        when (prompt) {
            PermissionPrompt.MEDIA_SECTION_PERMISSION_PROMPT ->
                permissionsReady && needsBluetoothConnectPermission() && !capabilities.hasCapability(8192L)
            else -> throw SwitchCaseException(prompt)
        }

    suspend fun computeVisibility(includeDelayed: Boolean): Boolean {
        val enabled = (featureStatus as StyleDispatcherImpl).currentSpec().enabled
        // With the feature enabled, devices present and the permission missing, the settings
        // dialog is used; otherwise the media-section dialog decides.
        val visible = if (enabled && audioDevices.items.isNotEmpty() && needsBluetoothConnectPermission()) {
            handleSettingsEvent(includeDelayed)
        } else {
            withContext(coroutineDispatcher) {
                dialogs.showMediaSectionDialog(enabled, includeDelayed)
            }
        }
        // The permission is checked again after the dialog, so one granted meanwhile is taken into
        // account.
        return enabled && !needsBluetoothConnectPermission() && visible == DialogResult.POSITIVE
    }

    private companion object {
        @JvmStatic
        suspend fun checkMediaSectionVisibility(
            controller: MediaSectionController,
            include: Boolean,
        ) {
            // On denial nothing is registered and the capability stays unset.
            val permissionGranted = controller.requestBluetoothPermission()
            if (!permissionGranted) return
            val settings = controller.settingsStore
            controller.eventBus.register(MediaSettingsListener(include, settings.value))
            // This sets the same capability that shouldShowPrompt tests, so the prompt is
            // suppressed from then on.
            controller.capabilities.setCapability(true, 8192L)
            controller.promptHandler.show(
                PermissionPrompt.MEDIA_SECTION_PERMISSION_PROMPT,
                controller,
            )
        }
    }
}
