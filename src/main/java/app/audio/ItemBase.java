/*
 * Abstract base that gives each subclass an immutable integer item identifier.
 */
package app.audio;

public abstract class ItemBase {
    public final int itemId;

    public ItemBase(int itemId) {
        this.itemId = itemId;
    }
}
