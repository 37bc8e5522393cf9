package app.audio;

/** The store of the installed apps that the launcher lists. */
public class AppStore {
}
