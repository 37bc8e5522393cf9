package app.audio;

/** The tags of the launcher's items, as other components look them up. */
public interface TagStore {
}
