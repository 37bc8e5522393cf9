package app.audio;

import dralalio.launcher.savesystem.Database;

/** What the profile broadcast receiver hands the tasks it starts. */
public final class ReceiverDependencies {
    public final ProfileEventSink eventSink;
    public final ReceiverTaskQueue taskQueue;
    public final ProfileController controller;
    public final Database database;
    public final ProfileFontSource fontSource;
    public final ProfileStateStore stateStore;

    /**
     * All six are stored as given and not checked, so every task started by the receiver shares
     * these same instances.
     */
    public ReceiverDependencies(ProfileEventSink eventSink, ReceiverTaskQueue taskQueue, ProfileController controller,
            Database database, ProfileFontSource fontSource, ProfileStateStore stateStore) {
        this.eventSink = eventSink;
        this.taskQueue = taskQueue;
        this.controller = controller;
        this.database = database;
        this.fontSource = fontSource;
        this.stateStore = stateStore;
    }
}
