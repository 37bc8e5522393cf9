package app.audio

import android.os.Build

/** What the device's Android version offers to the media section. */
object ApiLevels {
    /** Audio device callbacks, from Android 6. */
    @JvmField val hasAudioDeviceCallbacks = Build.VERSION.SDK_INT >= 23

    /** The hearing aid Bluetooth profile, from Android 10. */
    @JvmField val hasHearingAidProfile = Build.VERSION.SDK_INT >= 29

    /** Android 12 or later (the nearby-devices permission). */
    @JvmField val atLeastS = Build.VERSION.SDK_INT >= 31
}
