package app.audio;

/** Binds a source key to the group it belongs to. */
public final class GroupRegistrar {
    public final Object key;
    public final GroupInfo group;

    /**
     * Only pairs the key and group; no source's group is set here.
     */
    public GroupRegistrar(Object key, GroupInfo group) {
        this.key = key;
        this.group = group;
    }
}
