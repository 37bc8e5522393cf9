package app.audio;

/** A colour as an ARGB int. */
public final class ColorHolder {
    /**
     * For example, 0xFF000000 is opaque black; alpha is the top byte.
     */
    public final int color;

    public ColorHolder(int color) {
        this.color = color;
    }
}
