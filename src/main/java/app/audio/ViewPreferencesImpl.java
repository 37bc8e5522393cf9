package app.audio;

/** What the home view asks of the at-a-glance header: whether it hides the clock. */
public final class ViewPreferencesImpl implements ViewPreferences {
    /**
     * Mutable and false by default, so the clock shows until this is set.
     */
    public boolean clockHidden;
}
