package app.audio;

import android.view.HapticFeedbackConstants;
import android.view.View;

/** The tick felt as a slider moves. */
public final class ViewFeedback {
    public void applyToView(View view) {
        // Does nothing when haptic feedback is off for the view or in the system settings.
        view.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK);
    }
}
