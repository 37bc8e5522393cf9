package app.audio;

import android.content.Context;
import android.widget.ListView;

/** The list a popup window shows its items in. */
public class PopupView extends ListView {
    /**
     * Code-only constructor; no XML attributes or style are applied.
     */
    public PopupView(Context context) {
        super(context);
    }
}
