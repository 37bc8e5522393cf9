package app.audio;

/** The accent styles of the theme colours. */
public interface AccentStyles {
    /**
     * One shared instance; its styleFor is static, so it needs none.
     */
    AccentStylesCompanion Companion = new AccentStylesCompanion();
}
