package app.audio;

/** The provider of the current time. */
public class ClockProvider {
}
