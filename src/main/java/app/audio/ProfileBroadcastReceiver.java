/*
 * Queues a ProfileEventTask for the user named in a profile availability broadcast. The
 * constructor registers the instance as a callback on the host's controller, which then calls
 * onProfileAvailabilityChanged with the intent and its action. Feature flags decide which
 * broadcast family is handled and how the user extra is read.
 */
package app.audio;

import android.content.Intent;
import android.os.UserHandle;

import dralalio.launcher.savesystem.Database;

public final class ProfileBroadcastReceiver implements ReceiverCallback {

    public final ProfileController profileController;
    public final ReceiverDependencies dependencies;

    public ProfileBroadcastReceiver(
            ReceiverHost host, ProfileController profileController, ReceiverDependencies dependencies) {
        this.profileController = profileController;
        this.dependencies = dependencies;
        ((ProfileRegistryHost) host).profileController.addCallback(this);
    }

    @Override
    public final void onProfileAvailabilityChanged(Intent intent, String action) {
        // The collaborators are read once so that both enqueue paths build the task from the same
        // set, including the queue itself.
        ReceiverDependencies dependencies = this.dependencies;
        ProfileEventSink eventSink = dependencies.eventSink;
        ReceiverTaskQueue taskQueue = dependencies.taskQueue;
        ProfileController controller = dependencies.controller;
        Database database = dependencies.database;
        ProfileFontSource fontSource = dependencies.fontSource;
        ProfileStateStore stateStore = dependencies.stateStore;
        switch (action) {
            case "android.intent.action.MANAGED_PROFILE_UNAVAILABLE":
                // fallthrough
            case "android.intent.action.MANAGED_PROFILE_AVAILABLE":
                // The managed-profile broadcasts are only handled where the newer profile broadcasts are not
                if (!ReceiverFeatureFlags.isProfileSupported) {
                    // A missing user extra is ignored, and this path queues the task without
                    // checking the profile type.
                    UserHandle user = ReceiverFeatureFlags.isTypedUserExtra ? intent.getParcelableExtra("android.intent.extra.USER", UserHandle.class) : intent.getParcelableExtra("android.intent.extra.USER");
                    if (user != null) {
                        taskQueue.enqueue(new ProfileEventTask(stateStore, fontSource, database, controller, taskQueue, eventSink, user));
                    }
                }
                return;
            case "android.intent.action.PROFILE_UNAVAILABLE":
                // fallthrough
            case "android.intent.action.PROFILE_AVAILABLE":
                // The two switch groups test this flag in opposite ways, so for any flag value
                // only one broadcast family can queue tasks.
                if (ReceiverFeatureFlags.isProfileSupported) {
                    UserHandle user = ReceiverFeatureFlags.isTypedUserExtra ? intent.getParcelableExtra("android.intent.extra.USER", UserHandle.class) : intent.getParcelableExtra("android.intent.extra.USER");
                    if (user == null) {
                        return;
                    }
                    // The lookup uses the constructor's profileController, while the task gets the
                    // dependencies' controller. Only WORK and PRIVATE_SPACE users pass, so a
                    // broadcast for any other profile type is dropped.
                    ProfileType type = ((ProfileResolver) profileController).getProfileType(user);
                    if (type != ProfileType.WORK && type != ProfileType.PRIVATE_SPACE) {
                        return;
                    }
                    taskQueue.enqueue(new ProfileEventTask(stateStore, fontSource, database, controller, taskQueue, eventSink, user));
                }
                return;
            default:
                return;
        }
    }
}
