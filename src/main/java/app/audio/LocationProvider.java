package app.audio;

/** The header's demonstration mode (see LocationProviderImpl). */
public interface LocationProvider {
}
