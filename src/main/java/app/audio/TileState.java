package app.audio;

import java.time.LocalDateTime;

/** What an at-a-glance tile reads from the header state: the time, the clock and date texts, and what to show. */
public interface TileState {
    /**
     * A LocalDateTime carries no time zone or offset; it is a local wall-clock reading only.
     */
    LocalDateTime getNow();

    boolean isShowDate();

    boolean shouldShowClock();

    /** Whether the clock shows 24-hour time. */
    boolean is24Hour();

    String getClockText();

    String formatDate(boolean shortFormat);

    String getDateText();

    /** The weather, battery and calendar event the header shows. */
    ClockState getState();
}
