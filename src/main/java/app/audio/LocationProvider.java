package app.audio;

/** The header's demonstration mode (see LocationProviderImpl), and where in the launcher the user is. */
public interface LocationProvider {
    /** The launcher's list on screen, which launches from it are counted for. */
    LocationType currentLocation();
}
