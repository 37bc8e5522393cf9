package app.audio;

public abstract class ZeroContentsParcelable implements ParcelContents {
    @Override
    public final int describeContents() {
        // Zero means no contents need special marshalling, such as file descriptors.
        return 0;
    }
}
