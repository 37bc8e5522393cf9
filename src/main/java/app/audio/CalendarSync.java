package app.audio;

/** The sync of calendar events; it also answers for SyncListener. */
public class CalendarSync implements SyncListener {
}
