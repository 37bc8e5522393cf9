package app.audio;

/** The store of cached app icons. */
public class IconCacheStore implements Lifecycle {
}
