package app.audio;

/** An item drawn in a style; the style resolves itself for the item. */
public final class StyledItem {
    /**
     * Final, so the item keeps this style for its whole life.
     */
    public final Handler style;

    public StyledItem(Handler style) {
        this.style = style;
    }
}
