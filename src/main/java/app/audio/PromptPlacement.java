package app.audio;

/** Where a Pro feature prompt is shown. */
public enum PromptPlacement {
    /**
     * The only placement, so a switch over this enum needs no other case.
     */
    SEARCH
}
