package app.audio;

/** The store of the launcher's pinned shortcuts. */
public class ShortcutStore {
}
