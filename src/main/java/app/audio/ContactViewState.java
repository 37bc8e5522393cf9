package app.audio;

/** The state of the search results a contact result was tapped in: the query they were found for. */
public final class ContactViewState {
    /**
     * The query the tapped result was found for.
     */
    public final String query;

    public ContactViewState(String query) {
        this.query = query;
    }
}
