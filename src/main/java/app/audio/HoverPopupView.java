package app.audio;

import android.content.Context;

/** A popup's item list that reports hover to a listener; attachToBottom tells whether the popup hangs below its anchor. */
public class HoverPopupView extends PopupView {
    /**
     * Set once at construction; a popup that hangs the other way needs a new view.
     */
    public final boolean attachToBottom;
    /**
     * Only one listener is held; setting another replaces it.
     */
    public MenuItemListener hoverListener;

    public HoverPopupView(Context context, boolean attachToBottom) {
        super(context);
        this.attachToBottom = attachToBottom;
    }

    public void setHoverListener(MenuItemListener hoverListener) {
        this.hoverListener = hoverListener;
    }
}
