package app.audio;

import java.util.List;

/** Holds a list of items (ActionDispatcher 25). */
public final class ItemsHolder {
    public final List items;

    public ItemsHolder(List items) {
        // The list is kept as given, not copied, so later changes to it show here.
        this.items = items;
    }
}
