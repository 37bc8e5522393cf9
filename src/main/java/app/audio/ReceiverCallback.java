package app.audio;

import android.content.Intent;

/** Hears the profile availability broadcasts that a ProfileController receives. */
public interface ReceiverCallback {
    /**
     * Called with the received intent and its action string.
     */
    void onProfileAvailabilityChanged(Intent intent, String action);
}
