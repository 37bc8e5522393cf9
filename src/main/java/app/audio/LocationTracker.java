package app.audio;

/** The tracker of the device location; it also answers for LocationListener. */
public class LocationTracker implements LocationListener {
}
