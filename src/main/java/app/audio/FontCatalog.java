package app.audio;

/** The app's clock and date formatter, as the registry hands it out (ClockTimeFormatter). */
public interface FontCatalog {
}
