package app.audio;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** Shared static helpers: an outcome unwrapped, and the SafeParcel writing of one-string objects. */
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
}
