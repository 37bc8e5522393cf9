package app.audio;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.ListPopupWindow;

/** A list popup window (appcompat's ListPopupWindow) that makes its own item list view. */
public abstract class PopupViewBase extends ListPopupWindow {
    public PopupViewBase(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Subclasses build the item list here, given the context and whether to attach it to the
     * bottom.
     */
    public abstract PopupView createView(Context context, boolean attachToBottom);
}
