package app.audio;

/**
 * A tile of a list: its id, the source it comes from, the layout it is shown with, and whether another
 * item stands for the same tile.
 */
public abstract class BaseTileItem implements ListItem {
    public final String id;

    public final TileSource source;

    public BaseTileItem(String id, TileSource source) {
        this.id = id;
        this.source = source;
    }

    /**
     * The layout resource id this item is shown with; each subclass supplies its own.
     */
    public abstract int getLayoutId();

    public abstract boolean isSameAs(Object other);

    public abstract boolean isSameItem(ListItem item);
}
