package app.audio;

/** The companion of OverlayDrawable. */
public final class OverlayCompanion {
}
