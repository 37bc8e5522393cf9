package app.audio;

import com.google.android.gms.common.api.Status;

/** The status a location service callback reports. */
public final class LocationCallResult {
    /**
     * Final, so a result keeps the status the callback reported.
     */
    public final Status status;

    public LocationCallResult(Status status) {
        this.status = status;
    }
}
