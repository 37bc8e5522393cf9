/*
 * Wraps one non-null string as a safe-parcel object. Instances compare and hash by that string,
 * and the string is written as field 1 inside an object header.
 */
package app.audio;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.Arrays;

public final class StringParcelable extends ZeroContentsParcelable {
    public static final Parcelable.Creator<StringParcelable> CREATOR = new CreatorFactory(29);
    public final String value;

    public StringParcelable(String str) {
        // Rejects null up front, so equals and hashCode can use value without a null check.
        Checks.checkNotNull(str);
        this.value = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof StringParcelable)) {
            return false;
        }
        return this.value.equals(((StringParcelable) obj).value);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.value});
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // The header position returned here must be passed to finishObjectHeader so the written
        // length is recorded.
        int beginHeader = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, this.value, false);
        SafeParcelWriter.finishObjectHeader(parcel, beginHeader);
    }
}
