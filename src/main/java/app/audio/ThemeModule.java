package app.audio;

/** The theme component built on an icon pack; the registry builds a new one on each request. */
public class ThemeModule {
    /**
     * Fixed at construction; a module never switches icon pack.
     */
    public final String iconPack;

    public ThemeModule(String iconPack) {
        this.iconPack = iconPack;
    }
}
