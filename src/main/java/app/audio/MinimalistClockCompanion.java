package app.audio;

/** The companion of the minimalist text clock view. */
public final class MinimalistClockCompanion {
}
