package app.audio

import android.media.AudioDeviceCallback
import android.media.AudioDeviceInfo

/** Tells the media section when audio devices are connected or removed, so that it checks the outputs again. */
internal class BluetoothDeviceChangeListener(private val controller: MediaSectionController) : AudioDeviceCallback() {
    /**
     * Additions and removals both lead to the same full recheck; the device arrays are not read.
     */
    override fun onAudioDevicesAdded(addedDevices: Array<out AudioDeviceInfo>?) {
        controller.updateHearingAidState()
    }

    override fun onAudioDevicesRemoved(removedDevices: Array<out AudioDeviceInfo>?) {
        controller.updateHearingAidState()
    }
}
