package app.audio;

/** The extractor of colours from wallpapers and icons. */
public class ColorExtractor {
}
