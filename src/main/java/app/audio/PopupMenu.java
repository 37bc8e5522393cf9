package app.audio;

import android.content.Context;

import androidx.appcompat.view.menu.MenuBuilder;

/** The menu of a contextual action mode (appcompat's MenuBuilder). */
public class PopupMenu extends MenuBuilder {
    /**
     * Only forwards the context; all menu behaviour is MenuBuilder's own.
     */
    public PopupMenu(Context context) {
        super(context);
    }
}
