package app.audio;

/** What the home view asks of the at-a-glance header (see ViewPreferencesImpl). */
public interface ViewPreferences {
}
