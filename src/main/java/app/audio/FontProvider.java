package app.audio;

/** The provider of the launcher's fonts. */
public class FontProvider {
}
