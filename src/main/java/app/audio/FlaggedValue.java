package app.audio;

import android.os.Parcelable;

/** A parcelable value with an enabled flag. */
public final class FlaggedValue extends ParcelableWithFlag {
    public final Parcelable parcelable;
    public final boolean enabled;

    /**
     * Both fields are fixed at construction, so the flag travels with the parcelable.
     */
    public FlaggedValue(Parcelable parcelable, boolean enabled) {
        this.parcelable = parcelable;
        this.enabled = enabled;
    }
}
