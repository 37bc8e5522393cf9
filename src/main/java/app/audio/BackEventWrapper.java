package app.audio;

import android.window.BackEvent;

/** A predictive back event's values (androidx.activity's BackEventCompat): touch point, progress and swipe edge. */
public final class BackEventWrapper {
    public final float touchX;
    public final float touchY;
    public final float progress;
    public final int swipeEdge;

    /**
     * The values are read once; the wrapper keeps no reference to the event. progress runs from 0
     * to 1.
     */
    public BackEventWrapper(BackEvent event) {
        this.touchX = event.getTouchX();
        this.touchY = event.getTouchY();
        this.progress = event.getProgress();
        this.swipeEdge = event.getSwipeEdge();
    }
}
