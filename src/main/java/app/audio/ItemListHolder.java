/*
 * Holds one mutable list that starts empty and is never reassigned.
 */
package app.audio;

import java.util.ArrayList;

public final class ItemListHolder {
    public final ArrayList list = new ArrayList<>();
}
