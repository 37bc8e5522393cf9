package app.audio;

/** Where a pop-up opens: on the home screen's favorites or in the list of all apps; SEARCH: in the search results. */
public enum LocationType {
    HOME,
    ALL,
    SEARCH,
}
