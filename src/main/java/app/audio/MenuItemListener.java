package app.audio;

import android.view.MenuItem;

/** Receives a popup menu's item clicks and hover changes. */
public interface MenuItemListener {
    /**
     * Both callbacks get the menu, so one listener can serve several menus.
     */
    void onItemClick(PopupMenu menu, MenuItem item);

    void onHover(PopupMenu menu, HoverEvent event);
}
