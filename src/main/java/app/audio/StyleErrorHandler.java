package app.audio;

/** A service of the themes screen, as ThemeServiceFactory looks it up in the registry. */
public interface StyleErrorHandler {
    /** The user's answer to the permission dialog of a setting; no implementation in the tree shows one yet. */
    default DialogResult showPermissionDialog(boolean value) {
        // Throws unless overridden, so a caller must know its service implements this dialog.
        throw new UnsupportedOperationException("No permission dialog for this service");
    }

    /** The user's answer to the media section's dialog; no implementation in the tree shows one yet. */
    default DialogResult showMediaSectionDialog(boolean enabled, boolean includeDelayed) {
        // Throws unless overridden, like the permission dialog.
        throw new UnsupportedOperationException("No media section dialog for this service");
    }
}
