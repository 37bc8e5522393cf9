package app.audio;

import android.os.UserHandle;

import dralalio.launcher.savesystem.Database;

import kotlin.coroutines.Continuation;

/** Handles a profile becoming available or unavailable: the installed-apps sync runs, and the change is recorded. */
public final class ProfileEventTask implements LoaderTask {
    public final ProfileStateStore stateStore;
    public final ProfileFontSource fontSource;
    public final Database database;
    public final ProfileController controller;
    public final ReceiverTaskQueue taskQueue;
    public final ProfileEventSink eventSink;
    public final UserHandle user;

    public ProfileEventTask(ProfileStateStore stateStore, ProfileFontSource fontSource, Database database,
            ProfileController controller, ReceiverTaskQueue taskQueue, ProfileEventSink eventSink, UserHandle user) {
        this.stateStore = stateStore;
        this.fontSource = fontSource;
        this.database = database;
        this.controller = controller;
        this.taskQueue = taskQueue;
        this.eventSink = eventSink;
        this.user = user;
    }

    @Override
    public Object run(LoaderModel model, Continuation<? super kotlin.Unit> completion) {
        // The user is recorded before the sync runs, so it is kept even if the sync fails.
        this.eventSink.changedProfiles.add(this.user);
        // The sync's result is returned as it is, so a suspension passes through to the caller.
        return new CheckAppsChangedTask().run(model, completion);
    }
}
