package app.audio;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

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
                PressHandler handler = (PressHandler) data;
                // The press is dispatched once, at touch start.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    Object value = ((LazyValue) handler.lazyDispatcher).getValue();
                    PressAction callback = new PressAction(handler, null, 15);
                    ((DispatcherImpl) value).dispatch(callback);
                }
                return false;
            }
            case 1: {
                TapTracker tracker = (TapTracker) data;
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    long sinceLastTap = System.currentTimeMillis() - tracker.lastTapTime;
                    // A tap more than 300 ms after the previous one is not a repeated tap
                    if (sinceLastTap < 0L || sinceLastTap > 300L) {
                        tracker.repeatedTap = false;
                    }
                    tracker.onTap();
                    // Set only after onTap, so onTap reads whether this tap followed another one
                    // within 300 ms.
                    tracker.repeatedTap = true;
                    tracker.lastTapTime = System.currentTimeMillis();
                }
                return false;
            }
            case 2: {
                GestureDetector detector = (GestureDetector) data;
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
