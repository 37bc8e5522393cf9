package app.audio;

import android.view.MenuItem;

/** The pointer entered or left a menu item. */
public final class HoverEvent {
    public final MenuItem item;
    /**
     * True when the pointer entered the item, false when it left.
     */
    public final boolean entered;

    public HoverEvent(MenuItem item, boolean entered) {
        this.item = item;
        this.entered = entered;
    }
}
