package app.audio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Process;
import android.os.UserHandle;
import android.os.UserManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Receives the profile availability broadcasts and hands each to the callbacks added to it. */
public final class ProfileController extends BroadcastReceiver implements ProfileResolver {
    public final Context context;
    /**
     * Copy-on-write, so a callback added during onReceive causes no
     * ConcurrentModificationException. The loop sees the list as it was when it began.
     */
    private final List<ReceiverCallback> callbacks = new CopyOnWriteArrayList<>();

    public ProfileController(Context context) {
        this.context = context;
    }

    public final void addCallback(ReceiverCallback callback) {
        this.callbacks.add(callback);
    }

    /** Starts receiving the broadcasts of both the managed-profile and the newer profile actions. */
    public final void register() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_MANAGED_PROFILE_AVAILABLE);
        filter.addAction(Intent.ACTION_MANAGED_PROFILE_UNAVAILABLE);
        // The newer profile actions are listened for only where the flag allows them. The
        // managed-profile ones are always listened for.
        if (ReceiverFeatureFlags.isProfileSupported) {
            filter.addAction(Intent.ACTION_PROFILE_AVAILABLE);
            filter.addAction(Intent.ACTION_PROFILE_UNAVAILABLE);
        }
        // Exported, so these actions are received from any sender, not only the system.
        this.context.registerReceiver(this, filter, Context.RECEIVER_EXPORTED);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        for (ReceiverCallback callback : this.callbacks) {
            // Every callback gets each broadcast, in the order the callbacks were added.
            callback.onProfileAvailabilityChanged(intent, intent.getAction());
        }
    }

    @Override
    public ProfileType getProfileType(UserHandle user) {
        // The app's own user is MAIN without asking UserManager.
        if (user.equals(Process.myUserHandle())) {
            return ProfileType.MAIN;
        }
        UserManager userManager = this.context.getSystemService(UserManager.class);
        // Managed profiles are checked before private space, so a managed profile is always WORK.
        if (userManager.isManagedProfile(user.getIdentifier())) {
            return ProfileType.WORK;
        }
        // Private space is checked only on API 35 and up. A user with no user info falls through
        // to OTHER.
        if (Build.VERSION.SDK_INT >= 35 && userManager.getUserInfo(user.getIdentifier()) != null
                && userManager.getUserInfo(user.getIdentifier()).isPrivateProfile()) {
            return ProfileType.PRIVATE_SPACE;
        }
        return ProfileType.OTHER;
    }
}
