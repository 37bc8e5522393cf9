package app.audio;

/** The companion of CategoryVersion. */
public final class VersionCompanion {
}
