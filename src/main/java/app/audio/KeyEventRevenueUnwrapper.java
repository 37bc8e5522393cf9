package app.audio;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Shared static helpers: an outcome unwrapped, and the touch and layout behaviour of the offer
 * card's views.
 */
public final class KeyEventRevenueUnwrapper {
    private KeyEventRevenueUnwrapper() {
    }

    /** The value, or null for a failed outcome. */
    public static Object unwrap(Object result) {
        // A null result also gives null, so a null return cannot tell a failure from a null value.
        return result instanceof ErrorResult ? null : result;
    }

    /** Makes a price button of the offer card shrink a little while it is pressed. */
    @SuppressLint("ClickableViewAccessibility")
    public static void apply(TextView view, PriceFormatter formatter) {
        view.setOnTouchListener((v, event) -> {
            int action = event.getActionMasked();
            // A press scales the button to 95%, and any other action scales it to full size, so a
            // release or a cancel restores it.
            float scale = action == MotionEvent.ACTION_DOWN ? 0.95f : 1.0f;
            // Move events are skipped, so the 100 ms animation does not restart on every move.
            if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                v.animate().scaleX(scale).scaleY(scale).setDuration(100);
            }
            // Returning false leaves the event to the view, so clicks still fire.
            return false;
        });
    }

    /** Calls the listener after each layout of the view. */
    public static void bindLayoutListener(android.view.View view, android.view.View.OnLayoutChangeListener listener) {
        view.addOnLayoutChangeListener(listener);
    }
}
