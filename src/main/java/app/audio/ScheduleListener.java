package app.audio;

/** A listener of scheduled events, as other components look it up. */
public interface ScheduleListener {
}
