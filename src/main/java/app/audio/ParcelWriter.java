package app.audio;

import android.os.IInterface;
import android.os.Parcel;

/** Parcel helpers of the binder proxies. */
public final class ParcelWriter {
    private ParcelWriter() {
    }

    /** Writes the interface's binder, or null. */
    public static void writeStrongInterface(Parcel parcel, IInterface value) {
        // A null interface writes a null binder, so the reader gets null back.
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }
}
