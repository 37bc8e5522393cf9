package app.audio;

/** Where an image load shows its placeholder, its error image and its result (Coil's Target). */
public interface ResourceTarget {
    /**
     * Coil passes null here when the request has no placeholder or error image.
     */
    void onLoadStarted(ResourceModel placeholder);

    void onLoadFailed(ResourceModel error);

    void onResourceReady(ResourceModel result);
}
