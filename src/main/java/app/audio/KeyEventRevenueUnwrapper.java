package app.audio;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.view.MotionEvent;
import android.widget.TextView;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Shared static helpers: an outcome unwrapped, the SafeParcel writing of one-string objects, and
 * the touch and layout behaviour of the offer card's views.
 */
public final class KeyEventRevenueUnwrapper {
    private KeyEventRevenueUnwrapper() {
    }

    /** The value, or null for a failed outcome. */
    public static Object unwrap(Object result) {
        return result instanceof ErrorResult ? null : result;
    }

    public static int beginHeader(Parcel parcel, int id) {
        return vPQhpwTcAXBioMGgje.q9dcTlrYF80BsxL19Mavivh(parcel, id);
    }

    public static void writeStringValue(Parcel parcel, int id, String value) {
        SafeParcelWriter.writeString(parcel, id, value, false);
    }

    public static void endHeader(Parcel parcel, int start) {
        vPQhpwTcAXBioMGgje.ebDIE1RKx0lqM7d2hOtRgS(parcel, start);
    }

    /** Makes a price button of the offer card shrink a little while it is pressed. */
    @SuppressLint("ClickableViewAccessibility")
    public static void apply(TextView view, PriceFormatter formatter) {
        view.setOnTouchListener((v, event) -> {
            int action = event.getActionMasked();
            float scale = action == MotionEvent.ACTION_DOWN ? 0.95f : 1.0f;
            if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                v.animate().scaleX(scale).scaleY(scale).setDuration(100);
            }
            return false;
        });
    }

    /** Calls the listener after each layout of the view. */
    public static void bindLayoutListener(android.view.View view, android.view.View.OnLayoutChangeListener listener) {
        view.addOnLayoutChangeListener(listener);
    }
}
