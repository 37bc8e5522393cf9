package app.audio;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

/** Receives an action mode menu's item clicks and mode changes (appcompat's MenuBuilder.Callback). */
public interface ActionModeCallback extends MenuBuilder.Callback {
    boolean onActionItemClicked(PopupMenu menu, MenuItem item);

    void onPrepare(PopupMenu menu);

    @Override
    default boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        // Menus handed here must be PopupMenus; any other MenuBuilder throws ClassCastException.
        return onActionItemClicked((PopupMenu) menu, item);
    }

    @Override
    default void onMenuModeChange(MenuBuilder menu) {
        // A mode change is treated as a prepare, with the same PopupMenu cast.
        onPrepare((PopupMenu) menu);
    }
}
