/*
 * Writes a FlaggedValue to a parcel as a nested parcelable followed by an int flag, with reading
 * handled by the shared creator.
 */
package app.audio;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class ParcelableWithFlag implements Parcelable {
    public static final Parcelable.Creator<ParcelableWithFlag> CREATOR = new BooleanFlagsCreator(21);

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        FlaggedValue flaggedValue = (FlaggedValue) this;
        parcel.writeParcelable(flaggedValue.parcelable, 0);
        // Stored as int 1 or 0 after the parcelable, so any reader must read in that same order.
        parcel.writeInt(flaggedValue.enabled ? 1 : 0);
    }
}
