package app.audio

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.View

/** The device's haptics: its vibrator, and whether it plays the click effect. */
class HapticsHelper(context: Context) {
    /**
     * Null when there is no vibrator service or the device can't vibrate, so null checks stand for
     * hasVibrator.
     */
    val vibrator: Vibrator? = context.getSystemService(Vibrator::class.java)?.takeIf { it.hasVibrator() }

    /** Whether the vibrator plays the click effect: true, false, or null when it can't tell. */
    fun isSupported(): Boolean? {
        // Having no vibrator gives a firm false, not the unknown null.
        val vibrator = vibrator ?: return false
        // areAllEffectsSupported needs Android 11 (R); below that, the answer is unknown.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) return null
        return when (vibrator.areAllEffectsSupported(VibrationEffect.EFFECT_CLICK)) {
            Vibrator.VIBRATION_EFFECT_SUPPORT_YES -> true
            Vibrator.VIBRATION_EFFECT_SUPPORT_NO -> false
            else -> null
        }
    }

    fun canVibrate(view: View): Boolean = view.isHapticFeedbackEnabled && vibrator != null
}
