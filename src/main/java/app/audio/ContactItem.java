package app.audio;

/** A contact found by search: its result id, its row id and lookup key in the contacts provider, and its name. */
public final class ContactItem {
    /**
     * The search result's id, not the provider's row id.
     */
    public final String id;
    /**
     * contactId and lookupKey together address the contact in the contacts provider.
     */
    public final long contactId;
    public final String lookupKey;
    public final String name;

    public ContactItem(String id, long contactId, String lookupKey, String name) {
        this.id = id;
        this.contactId = contactId;
        this.lookupKey = lookupKey;
        this.name = name;
    }
}
