package app.audio;

import android.graphics.drawable.Drawable;

/** The shareable state of a wrapped drawable: the inner drawable's constant state. */
public final class WrappedDrawableState {
    /**
     * May be null; WrappedDrawable then wraps no drawable.
     */
    public final Drawable.ConstantState drawableState;

    public WrappedDrawableState(Drawable.ConstantState drawableState) {
        this.drawableState = drawableState;
    }
}
