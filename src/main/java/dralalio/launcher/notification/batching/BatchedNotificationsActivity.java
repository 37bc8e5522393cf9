package dralalio.launcher.notification.batching;

import android.app.Activity;

/** The screen of batched notifications. */
public class BatchedNotificationsActivity extends Activity {
    /** The flags the screen keeps across its instances. */
    public static int stableFlags;
}
