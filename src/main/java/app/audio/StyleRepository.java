package app.audio;

/** The repository of theme styles. */
public class StyleRepository {
}
