package app.audio;

/** Something with a text id. */
public final class IdSource {
    /**
     * May be null; nothing here checks it.
     */
    public final String id;

    public IdSource(String id) {
        this.id = id;
    }
}
