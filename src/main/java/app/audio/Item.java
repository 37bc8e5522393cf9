package app.audio;

/** An item with an optional text. */
public class Item {
    /**
     * Null when the item has no text; nothing here checks it.
     */
    public final String text;

    public Item(String text) {
        this.text = text;
    }
}
