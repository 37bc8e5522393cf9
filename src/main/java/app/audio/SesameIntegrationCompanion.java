package app.audio;

/** The companion of SesameIntegration. */
public final class SesameIntegrationCompanion {
}
