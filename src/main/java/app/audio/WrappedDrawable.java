package app.audio;

import android.graphics.drawable.DrawableWrapper;

/** A drawable that draws another, made from a wrapped drawable's constant state (androidx's WrappedDrawable). */
public class WrappedDrawable extends DrawableWrapper {
    public final WrappedDrawableState state;

    public WrappedDrawable(WrappedDrawableState state) {
        // Each wrapper gets its own new inner drawable. With no constant state it wraps null.
        super(state.drawableState == null ? null : state.drawableState.newDrawable());
        this.state = state;
    }
}
