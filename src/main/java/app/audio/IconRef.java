package app.audio;

/** A reference to an item with a custom icon: its id and its item type (ActionDispatcher 24). */
public final class IconRef {
    public final int id;
    /**
     * There is no equals: two refs with the same id and type are different objects.
     */
    public final int type;

    public IconRef(int id, int type) {
        this.id = id;
        this.type = type;
    }
}
