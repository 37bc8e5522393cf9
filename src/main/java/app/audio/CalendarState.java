package app.audio;

/** Whether the calendar can be read. */
public final class CalendarState {
    /**
     * Fixed at construction; a change needs a new state object.
     */
    public final boolean enabled;

    public CalendarState(boolean enabled) {
        this.enabled = enabled;
    }
}
