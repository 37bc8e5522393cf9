package app.audio;

/** The next calendar event the header shows: its title, start and end (epoch milliseconds) and whether it lasts all day. */
public final class CalendarInfo {
    public final String title;
    public final long begin;
    public final long end;
    public final boolean allDay;
    /** What the header shows of it: the title and its time label (EventTimeLabel), set when it is read. */
    public CharSequence text;

    /**
     * text starts null; CalendarEvents sets it after the read, before the presenter is told.
     */
    public CalendarInfo(String title, long begin, long end, boolean allDay) {
        this.title = title;
        this.begin = begin;
        this.end = end;
        this.allDay = allDay;
    }
}
