/*
 * Recomputes audio capabilities each time the platform reports audio devices added or removed, and
 * hands the result to the owning receiver through onCapabilitiesChanged. The owner's context,
 * attributes and routed device are read fresh on every callback. On removal, the owner's routed
 * device is first cleared if it is among the removed devices, so the new capabilities are not
 * computed for a device that is gone.
 */
package app.audio;

import android.media.AudioDeviceCallback;
import android.media.AudioDeviceInfo;

import androidx.media3.exoplayer.audio.AudioCapabilities;

import java.util.Objects;

public final class AudioDeviceChangeListener extends AudioDeviceCallback {
    public final CapabilitiesReceiver owner;

    public AudioDeviceChangeListener(CapabilitiesReceiver owner) {
        this.owner = owner;
    }

    @Override
    public final void onAudioDevicesAdded(AudioDeviceInfo[] addedDevices) {
        CapabilitiesReceiver receiver = this.owner;
        // Adding devices never changes the routed device, so capabilities are simply queried again
        // with the owner's current state.
        receiver.onCapabilitiesChanged(AudioCapabilities.getCapabilities(receiver.context, this.owner.attributes, this.owner.routedDevice));
    }

    @Override
    public final void onAudioDevicesRemoved(AudioDeviceInfo[] removedDevices) {
        AudioDeviceInfo routed = this.owner.routedDevice;
        String deviceName = PlatformInfo.DEVICE_NAME;
        int length = removedDevices.length;
        boolean removed = false;
        int i = 0;
        // Scans the removed devices until the first one equal to the routed device. An empty array
        // ends the loop at once, and nothing is cleared.
        while (true) {
            if (i >= length) {
                break;
            } else if (Objects.equals(removedDevices[i], routed)) {
                removed = true;
                break;
            } else {
                i++;
            }
        }
        if (removed) {
            this.owner.routedDevice = null;
        }
        CapabilitiesReceiver receiver = this.owner;
        // Capabilities are refreshed on every removal, whether or not the routed device was among
        // the removed ones.
        receiver.onCapabilitiesChanged(AudioCapabilities.getCapabilities(receiver.context, this.owner.attributes, this.owner.routedDevice));
    }
}
