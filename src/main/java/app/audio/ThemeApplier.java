package app.audio;

/** The applier of the selected theme; it also answers for ThemeListener. */
public class ThemeApplier implements ThemeListener {
}
