/*
 * An immutable record of one item: name, description, enabled flag, position, index and count. The
 * constructor takes the three ints first, in a different order from the field declarations.
 */
package app.audio;

public final class ItemInfo {
    public final String name;
    public final int position;
    public final boolean enabled;
    public final String description;
    public final int index;
    public final int count;

    public ItemInfo(int position, int index, int count, String name,
                    String description, boolean enabled) {
        this.name = name;
        this.position = position;
        this.enabled = enabled;
        this.description = description;
        this.index = index;
        this.count = count;
    }
}
