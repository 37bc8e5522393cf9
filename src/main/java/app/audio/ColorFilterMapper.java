/*
 * Computes a per-frame value chosen by mode. Mode 0 multiplies a Float from the wrapped
 * ValueCallback by 2.55. Any other mode returns a SRC_ATOP PorterDuffColorFilter from a
 * ColorHolder's color.
 */
package app.audio;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

public final class ColorFilterMapper extends ValueCallback {
    public final int mode;
    public final Object source;

    public ColorFilterMapper(int mode, Object source) {
        super(11);
        this.mode = mode;
        this.source = source;
    }

    @Override // app.audio.ValueCallback
    public final Object apply(FrameInfo frameInfo) {
        switch (this.mode) {
            case 0:
                // Scales a 0-100 percentage to a 0-255 value
                Float f = (Float) ((ValueCallback) this.source).apply(frameInfo);
                // A null source value passes through as null. Otherwise 40 becomes 102.0 and 100
                // becomes 255.0.
                return f == null ? null : Float.valueOf(f.floatValue() * 2.55f);
            default:
                return new PorterDuffColorFilter(((ColorHolder) this.source).color, PorterDuff.Mode.SRC_ATOP);
        }
    }
}
