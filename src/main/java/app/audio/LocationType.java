package app.audio;

/** Where a pop-up opens: on the home screen's favorites, in the list of all apps, or among the widgets to add; SEARCH: in the search results. */
public enum LocationType {
    /**
     * HOME is LocationProviderImpl's starting location.
     */
    HOME,
    ALL,
    SEARCH,
    WIDGET_PREVIEW,
}
