package app.audio

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import androidx.core.content.ContextCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * The battery reading of the at-a-glance header, from the system's battery broadcast (read again on
 * every clock tick); the presenter rebuilds its state when the reading changes.
 */
class BatteryMonitor(private val presenter: ClockPresenter) : BroadcastReceiver(), ChangeObserver {
    @JvmField
    val scope: CoroutineScope = MainScope()

    /**
     * The cast throws ClassCastException unless the presenter's clock is a SystemClockSource.
     */
    @JvmField
    val source: SystemClockSource = presenter.clockSource as SystemClockSource

    @JvmField
    val appContext: Context = presenter.appConfig.context

    /** Set once the receiver is registered, which happens in the scope. */
    @JvmField
    var registered = false

    @JvmField
    var batteryInfo: BatteryInfo? = null

    init {
        // Joining the clock's observers makes every tick read the battery again through
        // onSettingsChanged.
        source.observers.addListener(this)
        scope.launch {
            // Registering returns the last sticky battery broadcast, so the first reading comes
            // without waiting for a change.
            val sticky = ContextCompat.registerReceiver(appContext, this@BatteryMonitor, FILTER, ContextCompat.RECEIVER_NOT_EXPORTED)
            registered = true
            update(sticky)
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        update(intent)
    }

    /** The clock has ticked: reads the last battery broadcast again. */
    override fun onSettingsChanged() {
        // A null receiver registers nothing; the call only returns the sticky broadcast, or null
        // if there is none.
        update(appContext.registerReceiver(null, FILTER))
    }

    private fun update(intent: Intent?) {
        if (intent == null) {
            return
        }
        val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
        val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100)
        // A missing level (-1) or a scale of zero or less keeps the last reading and avoids
        // dividing by zero.
        if (level < 0 || scale <= 0) {
            return
        }
        val status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN)
        // For example level 40 of scale 50 gives "80%"; integer division rounds down.
        val text = "${level * 100 / scale}%"
        // A full battery counts as charging.
        val charging = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL
        val old = batteryInfo
        // The presenter is told only when the text or the charging state differs from the last
        // reading.
        if (old == null || old.text != text || old.charging != charging) {
            batteryInfo = BatteryInfo(text, charging)
            presenter.updateState()
        }
    }

    companion object {
        private val FILTER = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
    }
}
