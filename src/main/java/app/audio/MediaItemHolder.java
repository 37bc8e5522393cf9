package app.audio;

/** Something that holds a media item (media3). */
public class MediaItemHolder {
    /**
     * Held as Object, so callers cast it to the media type.
     */
    public final Object item;

    public MediaItemHolder(Object item) {
        this.item = item;
    }
}
