package app.audio;

/** Whether a theme shows the labels of the home-screen favourites: as the desktop setting says, always, or never. */
public enum HideFavoritesLabelsOverride {
    /**
     * DESKTOP defers to the desktop setting; SHOWN and HIDDEN override it.
     */
    DESKTOP,
    SHOWN,
    HIDDEN
}
