package app.audio;

import android.view.View;

/** The two views of a wallpaper tile that fade in together. */
public final class WallpaperViews {
    /**
     * Both views are fixed at construction; no null check.
     */
    public final View primaryView;
    public final View secondaryView;

    public WallpaperViews(View primaryView, View secondaryView) {
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
    }
}
