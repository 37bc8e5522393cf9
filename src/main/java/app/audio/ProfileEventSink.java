package app.audio;

import android.os.UserHandle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The profiles whose availability changed, in the order the changes were handled. */
public final class ProfileEventSink {
    /**
     * Copy-on-write, so changes can be added while others read the list.
     */
    public final List<UserHandle> changedProfiles = new CopyOnWriteArrayList<>();
}
