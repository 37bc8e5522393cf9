package app.audio;

/** The kind of a user profile. */
public enum ProfileType {
    MAIN,
    WORK,
    PRIVATE_SPACE,
    /**
     * Any user that is not the own, a managed or a private profile.
     */
    OTHER
}
