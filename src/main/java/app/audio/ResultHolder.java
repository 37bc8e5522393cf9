package app.audio;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

/**
 * A launcher item (an app or a stored shortcut), an item whose text is its label: who it belongs to, its reference,
 * label, category and icon, and how it is launched. A step that works on an item can leave its outcome in result.
 */
public abstract class ResultHolder extends Item {
    public final PackageUserKey key;
    public final ItemRef item;
    public final String labelText;
    public final String category;
    public final ItemIcon icon;
    public final Integer iconColor;
    public final AppHost host;
    /** The item's place in its list. */
    public int position;
    /** The earliest time (ms) at which the next open event of the item is logged. */
    public long nextRefreshTime;
    /**
     * Null until a step sets it, and nothing here clears it between steps.
     */
    public Object result;

    public ResultHolder(PackageUserKey key, ItemRef item, String labelText, String category, ItemIcon icon,
                        Integer iconColor, AppHost host) {
        // The label is also the item's text, through Item.
        super(labelText);
        this.key = key;
        this.item = item;
        this.labelText = labelText;
        this.category = category;
        this.icon = icon;
        this.iconColor = iconColor;
        this.host = host;
    }

    /** Launches the item from view (null when none) through the handler. */
    public abstract void execute(LaunchHandler handler, View view, LaunchOrigin source, Bundle bundle);

    /** Launches the item from a suspend function, in a new task when newTask is set. */
    public abstract Object launch(Context context, boolean newTask, ContinuationBase continuation);

    public boolean isEnabled() {
        // By default an item is enabled, visible and shown in search unless a subclass says
        // otherwise.
        return true;
    }

    /** The item's row in its table, or null when it has none. */
    public Long getRowId() {
        // Null, not 0, marks an item that has no row.
        return null;
    }

    public boolean isVisible() {
        return true;
    }

    public boolean isNewTaskRequired() {
        // False by default: the launch does not ask for a new task unless a subclass requires one.
        return false;
    }

    /** Starts the item as a pinned shortcut; only items that are shortcuts can be. */
    public void pinShortcut(ShortcutStarter drag, Rect rect, Bundle bundle) {
        // Throws unless a subclass overrides it, so callers must only call it on shortcut items.
        throw new UnsupportedOperationException("Not a shortcut: " + this);
    }

    public boolean isShownInSearch() {
        return true;
    }

    public boolean isValidActionType() {
        // False by default, as are isCacheable and isPinnable, unless a subclass overrides them.
        return false;
    }

    public boolean isCacheable() {
        return false;
    }

    public boolean isPinnable() {
        return false;
    }
}
