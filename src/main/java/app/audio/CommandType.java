package app.audio;

/** The commands the at-a-glance header offers the user. */
public enum CommandType {
    /**
     * These are the keys of CommandRegistry's EnumMap, which iterates in this declaration order.
     */
    ENTER_LOCATION,
    GRANT_CALENDAR_PERMISSION
}
