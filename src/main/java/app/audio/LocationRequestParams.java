package app.audio;

import android.os.WorkSource;

/** A current-location request (CurrentLocationRequest's fields). */
public final class LocationRequestParams {
    public final long maxUpdateAgeMillis;
    public final int granularity;
    public final int priority;
    public final long durationMillis;
    public final boolean bypass;
    public final int throttleBehavior;
    public final WorkSource workSource;
    public final Object impersonation;

    /**
     * Stores every value as given, without checks; LocationUtils.checkPriority is where a priority
     * is checked. The two long fields are milliseconds.
     */
    public LocationRequestParams(long maxUpdateAgeMillis, int granularity, int priority, long durationMillis, boolean bypass,
            int throttleBehavior, WorkSource workSource, Object impersonation) {
        this.maxUpdateAgeMillis = maxUpdateAgeMillis;
        this.granularity = granularity;
        this.priority = priority;
        this.durationMillis = durationMillis;
        this.bypass = bypass;
        this.throttleBehavior = throttleBehavior;
        this.workSource = workSource;
        this.impersonation = impersonation;
    }
}
