package app.audio;

/** A listener of location updates, as other components look it up. */
public interface LocationListener {
}
