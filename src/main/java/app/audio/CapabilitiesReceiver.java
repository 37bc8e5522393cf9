package app.audio;

import android.content.Context;
import android.media.AudioDeviceInfo;

import androidx.media3.common.AudioAttributes;
import androidx.media3.exoplayer.audio.AudioCapabilities;
import androidx.media3.exoplayer.audio.AudioCapabilitiesReceiver;

/** Holds the audio output capabilities for a context, attributes and routed device, and tells its listener when they change. */
public final class CapabilitiesReceiver {
    public final Context context;
    public final AudioCapabilitiesReceiver.Listener listener;
    public AudioAttributes attributes;
    public AudioDeviceInfo routedDevice;
    /**
     * Null until the first onCapabilitiesChanged, so the first call always notifies.
     */
    public AudioCapabilities capabilities;

    public CapabilitiesReceiver(Context context, AudioCapabilitiesReceiver.Listener listener, AudioAttributes attributes, AudioDeviceInfo routedDevice) {
        this.context = context;
        this.listener = listener;
        this.attributes = attributes;
        this.routedDevice = routedDevice;
    }

    /** Keeps the new capabilities and notifies the listener, unless they equal the current ones. */
    public void onCapabilitiesChanged(AudioCapabilities newCapabilities) {
        // This uses equals rather than identity, so a new but equal object triggers no
        // notification. newCapabilities must not be null.
        if (!newCapabilities.equals(capabilities)) {
            // Stored before notifying, so a listener that reads capabilities sees the new value.
            capabilities = newCapabilities;
            listener.onAudioCapabilitiesChanged(newCapabilities);
        }
    }
}
