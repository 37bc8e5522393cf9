package app.audio;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import dralalio.launcher.R;

/** Makes the home list's widget tiles: a frame at least the widget tile's height, hosting the widget. */
public final class WidgetTileFactory {
    /**
     * One callback shared by every tile this factory makes.
     */
    private static final TileCallback TILES = new TileCallback();

    private WidgetTileFactory() {
    }

    public static WidgetViewHolder create(ViewGroup parent) {
        // The frame's minimum height is the widget tile dimension, in pixels, from the parent's
        // resources.
        TileSpec spec = new TileSpec(parent.getResources().getDimensionPixelSize(R.dimen.home_widget_min_height));
        return new WidgetViewHolder(new FrameLayout(parent.getContext()), spec, TILES, null);
    }
}
