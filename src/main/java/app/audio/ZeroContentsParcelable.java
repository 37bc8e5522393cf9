/*
 * Fixes describeContents at 0, which declares no special contents such as file descriptors.
 */
package app.audio;

public abstract class ZeroContentsParcelable implements android.os.Parcelable {
    @Override
    public final int describeContents() {
        return 0;
    }
}
