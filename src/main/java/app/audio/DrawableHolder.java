package app.audio;

/** Holds the name of an icon's drawable resource. */
public class DrawableHolder {
    public final String resourceName;

    /**
     * The name is kept as given, with no check or lookup.
     */
    public DrawableHolder(String resourceName) {
        this.resourceName = resourceName;
    }
}
