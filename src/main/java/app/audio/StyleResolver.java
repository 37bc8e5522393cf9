package app.audio;

/** Resolves the style of an item. */
public final class StyleResolver {
    private StyleResolver() {
    }

    public static Object resolve(StyledItem item, Handler style) {
        // The style passed need not be item.style; whichever style is given is invoked with the
        // item.
        return style.invoke(item);
    }
}
