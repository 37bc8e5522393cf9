package app.audio;

/** An icon, by its drawable resource name, to be drawn on a background drawable. */
public final class TintedIcon {
    /**
     * A name to look up at runtime, unlike backgroundRes, which is an int.
     */
    public final String resourceName;

    public final int backgroundRes;

    public TintedIcon(String resourceName, int backgroundRes) {
        this.resourceName = resourceName;
        this.backgroundRes = backgroundRes;
    }
}
