package app.audio;

/** The fonts that a profile's items are drawn with. */
public final class ProfileFontSource {
}
