package app.audio;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/** A job whose result can be awaited; its state field is updated atomically. */
public class AwaitableJob {
    /**
     * The updater looks the field up by name at class init. It must stay a volatile Object field
     * named "state", or the class fails to load.
     */
    public static final AtomicReferenceFieldUpdater fieldUpdater =
            AtomicReferenceFieldUpdater.newUpdater(AwaitableJob.class, Object.class, "state");
    public volatile Object state;
}
