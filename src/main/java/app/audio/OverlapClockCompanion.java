package app.audio;

/** The companion of the overlap clock view. */
public final class OverlapClockCompanion {
}
