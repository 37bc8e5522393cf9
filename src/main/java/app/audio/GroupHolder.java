/*
 * Bundles a source with the group it creates once at construction and a registrar built from the
 * source's key and its parent's group.
 */
package app.audio;

public final class GroupHolder {
    public final GroupSource source;
    public final GroupInfo group;
    public final GroupRegistrar registrar;

    public GroupHolder(GroupSource source) {
        this.source = source;
        this.group = source.createGroup();
        this.registrar = new GroupRegistrar(
                source.key,
                source.parent.getGroup()
        );
    }


}
