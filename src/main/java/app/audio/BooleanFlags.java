package app.audio;

import android.os.Parcel;
import android.os.Parcelable;
import app.audio.vPQhpwTcAXBioMGgje;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class BooleanFlags extends AbstractSafeParcelable {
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
        // The returned value marks where the block starts and must be passed back at the end to
        // close it.
        int size = vPQhpwTcAXBioMGgje.q9dcTlrYF80BsxL19Mavivh(out, 20293);
        // Each flag gets a header with its field number, 1 to 6, and length 4, the byte size of
        // the int after it, written as 1 or 0.
        vPQhpwTcAXBioMGgje.bLpKLc1qAbeWIHwSZUi4PG(out, 1, 4);
        out.writeInt(flag1 ? 1 : 0);
        vPQhpwTcAXBioMGgje.bLpKLc1qAbeWIHwSZUi4PG(out, 2, 4);
        out.writeInt(flag2 ? 1 : 0);
        vPQhpwTcAXBioMGgje.bLpKLc1qAbeWIHwSZUi4PG(out, 3, 4);
        out.writeInt(flag3 ? 1 : 0);
        vPQhpwTcAXBioMGgje.bLpKLc1qAbeWIHwSZUi4PG(out, 4, 4);
        out.writeInt(flag4 ? 1 : 0);
        vPQhpwTcAXBioMGgje.bLpKLc1qAbeWIHwSZUi4PG(out, 5, 4);
        out.writeInt(flag5 ? 1 : 0);
        vPQhpwTcAXBioMGgje.bLpKLc1qAbeWIHwSZUi4PG(out, 6, 4);
        out.writeInt(flag6 ? 1 : 0);
        vPQhpwTcAXBioMGgje.ebDIE1RKx0lqM7d2hOtRgS(out, size);
    }
}
