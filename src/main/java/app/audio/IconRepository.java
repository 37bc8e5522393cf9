package app.audio;

/** Where the app icons come from. */
public interface IconRepository {
}
