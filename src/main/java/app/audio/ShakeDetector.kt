package app.audio

import android.animation.ValueAnimator
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.VibrationEffect
import android.view.VelocityTracker
import android.view.View
import kotlin.math.sqrt

/**
 * Makes the Pro card answer a shake of the phone: while running it listens to the accelerometer, and a shake
 * pulses the card, lights its shadow and gives a short vibration.
 */
class ShakeDetector(context: Context, val view: View, val host: PriceFormatter) : SensorEventListener {
    val sensorManager = context.getSystemService(SensorManager::class.java)
    var running = false
    var tracker: VelocityTracker = VelocityTracker.obtain()
    /**
     * Scales up by 6 % and back in 300 ms.
     */
    val pulseAnimator: ValueAnimator = ValueAnimator.ofFloat(1f, 1.06f, 1f).apply {
        duration = 300
        addUpdateListener {
            view.scaleX = it.animatedValue as Float
            view.scaleY = it.animatedValue as Float
        }
    }
    /**
     * The shadow colour goes from 0 (transparent) to the opaque colour and back to 0 over 600 ms.
     */
    val colorAnimator: ValueAnimator = ValueAnimator.ofArgb(0, 0xFFFFD54F.toInt(), 0).apply {
        duration = 600
        addUpdateListener { view.outlineSpotShadowColor = it.animatedValue as Int }
    }

    fun start() {
        // This guard keeps the listener from being registered twice.
        if (running) return
        running = true
        tracker = VelocityTracker.obtain()
        // With no sensor manager or no accelerometer, nothing is registered, yet running stays
        // true.
        sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)?.let {
            sensorManager.registerListener(this, it, SensorManager.SENSOR_DELAY_UI)
        }
    }

    override fun onSensorChanged(event: SensorEvent) {
        val (x, y, z) = Triple(event.values[0], event.values[1], event.values[2])
        // Force in g, about 1 at rest. A shake must reach 2.5 g, that is a reading of about 24.5
        // m/s².
        val force = sqrt(x * x + y * y + z * z) / SensorManager.GRAVITY_EARTH
        // A running pulse blocks a new one, so a long shake fires at most once per 300 ms.
        if (force < 2.5f || pulseAnimator.isRunning) return
        pulseAnimator.start()
        colorAnimator.start()
        host.vibrator?.vibrate(VibrationEffect.createOneShot(40, VibrationEffect.DEFAULT_AMPLITUDE))
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
}
