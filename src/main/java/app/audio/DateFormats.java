package app.audio;

/** The date formats the at-a-glance presenter is handed; it keeps them only. */
public final class DateFormats {
}
