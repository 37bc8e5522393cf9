package app.audio;

/** The companion of KeyEventRevenueLoader. */
public final class KeyEventRevenueCompanion {
}
