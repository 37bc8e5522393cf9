/*
 * Holds six immutable boolean values and writes them into a Parcel in the SafeParcelable format,
 * each under its own field id, while CREATOR rebuilds them on the reading side.
 */
package app.audio;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class BooleanFlags extends AbstractSafeParcelable {
    /**
     * The reader behind CREATOR must map the same field ids 1 to 6 back to the constructor
     * arguments.
     */
    public static final Parcelable.Creator<BooleanFlags> CREATOR = new BooleanFlagsCreator(3);
    public final boolean flag1;
    public final boolean flag2;
    public final boolean flag3;
    public final boolean flag4;
    public final boolean flag5;
    public final boolean flag6;

    public BooleanFlags(boolean flag1, boolean flag2, boolean flag3, boolean flag4, boolean flag5, boolean flag6) {
        this.flag1 = flag1;
        this.flag2 = flag2;
        this.flag3 = flag3;
        this.flag4 = flag4;
        this.flag5 = flag5;
        this.flag6 = flag6;
    }

    @Override
    public final void writeToParcel(Parcel out, int i) {
        // beginObjectHeader returns the position of a length placeholder that finishObjectHeader
        // fills in, so every field write must sit between these calls.
        int size = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeBoolean(out, 1, flag1);
        SafeParcelWriter.writeBoolean(out, 2, flag2);
        SafeParcelWriter.writeBoolean(out, 3, flag3);
        SafeParcelWriter.writeBoolean(out, 4, flag4);
        SafeParcelWriter.writeBoolean(out, 5, flag5);
        SafeParcelWriter.writeBoolean(out, 6, flag6);
        SafeParcelWriter.finishObjectHeader(out, size);
    }
}
