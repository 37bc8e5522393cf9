package app.audio;

/** A keyed source of groups under a parent, whose current group it keeps. */
public class GroupSource {
    public final Object key;
    public final GroupSource parent;
    /**
     * Null until createGroup runs; each call replaces it, so only the latest group is held.
     */
    public GroupInfo group;

    public GroupSource(Object key, GroupSource parent) {
        this.key = key;
        this.parent = parent;
    }

    /** A new group, which becomes this source's current group. */
    public GroupInfo createGroup() {
        group = new GroupInfo();
        return group;
    }

    public GroupInfo getGroup() {
        return group;
    }
}
