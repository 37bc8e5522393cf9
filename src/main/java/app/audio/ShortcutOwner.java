package app.audio;

/** What Sesame shortcut items belong to: the integration that wrapped them. */
public interface ShortcutOwner {
}
