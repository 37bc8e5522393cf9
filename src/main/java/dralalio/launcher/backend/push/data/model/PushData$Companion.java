package dralalio.launcher.backend.push.data.model;

/** The companion object of the push data model. */
public final class PushData$Companion {
    public static final PushData$Companion $$INSTANCE = new PushData$Companion();

    private PushData$Companion() {
    }
}
