package app.audio;

import android.os.Parcel;

/**
 * The field headers of Play services' SafeParcel format (GMS SafeParcelWriter; the name is the one
 * the files use). A header is one int, (size << 16) | id, or 0xFFFF0000 | id followed by the size.
 */
public final class vPQhpwTcAXBioMGgje {
    private vPQhpwTcAXBioMGgje() {
    }

    /** Opens an object block under id (20293 for a whole object); returns the position to pass to the close. */
    public static int q9dcTlrYF80BsxL19Mavivh(Parcel parcel, int id) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /** Writes the header of field id with the given byte size. */
    public static void bLpKLc1qAbeWIHwSZUi4PG(Parcel parcel, int id, int size) {
        if (size >= 0xFFFF) {
            parcel.writeInt(0xFFFF0000 | id);
            parcel.writeInt(size);
        } else {
            parcel.writeInt((size << 16) | id);
        }
    }

    /** Closes the block opened at start by writing its length. */
    public static void ebDIE1RKx0lqM7d2hOtRgS(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }
}
