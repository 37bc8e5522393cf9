package app.audio;

/** The counter of notification badges. */
public class BadgeCounter {
}
