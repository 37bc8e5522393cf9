package app.audio;

/** A service of the themes screen, as ThemeServiceFactory looks it up in the registry. */
public interface StyleErrorHandler {
}
