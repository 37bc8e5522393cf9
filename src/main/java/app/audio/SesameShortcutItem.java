package app.audio;

import ninja.sesame.lib.bridge.v1.SesameFrontend;
import ninja.sesame.lib.bridge.v1.SesameShortcut;

/** One of Sesame's shortcuts as the launcher keeps it: its item id, its owner and the colours of its icon. */
public final class SesameShortcutItem {
    public final SesameShortcut shortcut;
    public final int id;
    public final ShortcutOwner owner;
    public final int primarySource;
    public final int secondarySource;

    public SesameShortcutItem(SesameShortcut shortcut, int id, ShortcutOwner owner, int primarySource, int secondarySource) {
        this.shortcut = shortcut;
        this.id = id;
        this.owner = owner;
        this.primarySource = primarySource;
        this.secondarySource = secondarySource;
    }

    /** The item as a shortcut row of the user's list: a Sesame shortcut (type 2) whose intent goes through the bridge. */
    public ShortcutEntity toEntity(long userSerial) {
        // The row carries Sesame's package rather than the owner's. The label is passed for both
        // label arguments.
        return new ShortcutEntity(id, SesameFrontend.SESAME_PACKAGE, userSerial, shortcut.id, shortcut.intentUri,
                shortcut.label, shortcut.label, null, 0, 2, primarySource, 0);
    }
}
