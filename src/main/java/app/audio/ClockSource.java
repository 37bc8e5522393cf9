package app.audio;

/** The clock that the at-a-glance parts follow (see SystemClockSource). */
public interface ClockSource {
}
