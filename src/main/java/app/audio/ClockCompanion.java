package app.audio;

/** The companion of the analog clock view. */
public final class ClockCompanion {
}
