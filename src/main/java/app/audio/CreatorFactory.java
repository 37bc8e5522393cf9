package app.audio;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/** Reads the parcelables back: kind 29 a StringParcelable (SafeParcel field 1). */
public final class CreatorFactory implements Parcelable.Creator {
    public final int kind;

    public CreatorFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        String value = null;
        // Reads the object header; end is where this object's fields stop.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // Field 1 is the string; any other id is skipped, so unknown fields do not break the
            // read.
            if (SafeParcelReader.getFieldId(header) == 1) {
                value = SafeParcelReader.createString(parcel, header);
            } else {
                SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Throws if reading did not end exactly at end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // value stays null when field 1 is absent.
        return new StringParcelable(value);
    }

    @Override
    public Object[] newArray(int size) {
        return new StringParcelable[size];
    }
}
