package app.audio;

import java.time.LocalDateTime;

/**
 * The header's demonstration mode: while demoMode is set the header shows the fixed time held
 * here, a full battery and the stored forecasts in turn. Its listeners are ClockViews.
 */
public final class LocationProviderImpl implements LocationProvider {
    public final ListenerList listeners = new ListenerList();
    /**
     * Only a flag here; nothing in this class reads it.
     */
    public boolean demoMode;
    /** The time shown while demoMode is set. */
    public LocalDateTime time;

    /** The launcher's list on screen: the home screen's unless another is opened. */
    public LocationType location = LocationType.HOME;

    /**
     * Returns the held demo time as it is; null until time is set.
     */
    public LocalDateTime nowTime() {
        return time;
    }

    @Override
    public LocationType currentLocation() {
        return location;
    }
}
