package app.audio;

/** The saved state of the user's profiles. */
public final class ProfileStateStore {
}
