package app.audio;

import android.graphics.drawable.Drawable;

/** The shown fields of one item, which ActionDispatcher's selectors 7 to 11 read. */
public final class ItemDetails {
    public final CharSequence label;
    public final Drawable icon;
    public final int count;
    public final int tint;
    public final Object value;

    /**
     * No field is checked: label, icon and value may be null.
     */
    public ItemDetails(CharSequence label, Drawable icon, int count, int tint, Object value) {
        this.label = label;
        this.icon = icon;
        this.count = count;
        this.tint = tint;
        this.value = value;
    }
}
