package app.audio;

import android.view.View;
import android.view.ViewGroup;

/** Lays out a home tile's view after its spec: full width, at least the spec's height. */
public class TileCallback {
    public void bindView(TileSpec spec, View view) {
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void initView(TileSpec spec, View view) {
        // Only a floor: with WRAP_CONTENT height, taller content still grows the view.
        view.setMinimumHeight(spec.minHeight);
    }
}
