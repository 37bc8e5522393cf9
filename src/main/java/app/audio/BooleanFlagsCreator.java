package app.audio;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/** Reads the parcelables back: kind 3 BooleanFlags (SafeParcel fields 1-6), kind 21 a FlaggedValue. */
public final class BooleanFlagsCreator implements Parcelable.Creator {
    public final int kind;

    public BooleanFlagsCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        // Kind 21 is a plain parcel: the value first, then its flag as an int, in that order.
        if (kind == 21) {
            Parcelable value = parcel.readParcelable(BooleanFlagsCreator.class.getClassLoader());
            return new FlaggedValue(value, parcel.readInt() != 0);
        }
        // Fields absent from the parcel stay false.
        boolean[] flags = new boolean[6];
        int end = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int field = SafeParcelReader.getFieldId(header);
            if (field >= 1 && field <= 6) {
                flags[field - 1] = SafeParcelReader.readBoolean(parcel, header);
            } else {
                // Unknown field ids are skipped, so parcels carrying more fields still read.
                SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Throws if reading went past the object's end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new BooleanFlags(flags[0], flags[1], flags[2], flags[3], flags[4], flags[5]);
    }

    @Override
    public Object[] newArray(int size) {
        return kind == 21 ? new ParcelableWithFlag[size] : new BooleanFlags[size];
    }
}
