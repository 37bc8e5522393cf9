package app.audio;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import dralalio.launcher.ui.HomeActivity;

/**
 * Chooses one of four touch behaviours by kind. Every branch returns false, so the view and later
 * listeners still receive each event.
 */
public final class TouchListenerSwitch implements View.OnTouchListener {
    public final int kind;
    public final Object data;

    public TouchListenerSwitch(int kind, Object data) {
        this.kind = kind;
        this.data = data;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (kind) {
            case 0: {
                PressHandler centered = (PressHandler) data;
                // Action 0 is ACTION_DOWN, so the press is dispatched once, at touch start.
                if (event.getAction() == 0) {
                    Object value = ((LazyValue) centered.lazyDispatcher).getValue();
                    PressAction callback = new PressAction(centered, null, 15);
                    ((DispatcherImpl) ((Dispatcher) value)).dispatch(callback);
                }
                return false;
            }
            case 1: {
                TapTracker receiver = (TapTracker) data;
                if (event.getAction() == 1) {
                    long l8 = System.currentTimeMillis() - receiver.lastTapTime;
                    // A tap more than 300 ms after the previous one is not a repeated tap
                    if (l8 < 0L || l8 > 300L) {
                        receiver.repeatedTap = false;
                    }
                    receiver.onTap();
                    // Set only after onTap, so onTap reads whether this tap followed another one
                    // within 300 ms.
                    receiver.repeatedTap = true;
                    receiver.lastTapTime = System.currentTimeMillis();
                }
                return false;
            }
            case 2: {
                GestureDetector detector = (GestureDetector) data;
                HomeCompanion companion = HomeActivity.Companion;
                detector.onTouchEvent(event);
                return false;
            }
            // Any kind other than 0, 1 or 2 lands here; the results of both listeners are ignored.
            default: {
                CompositeTouchListener both = (CompositeTouchListener) data;
                both.first.onTouch(view, event);
                both.second.onTouch(view, event);
                return false;
            }
        }
    }
}
