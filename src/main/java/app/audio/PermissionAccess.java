package app.audio;

/** The kinds of access the user grants in the device's settings. */
public enum PermissionAccess {
    /**
     * The sole constant; a when over this enum needs only this branch.
     */
    APP_INFO,
}
