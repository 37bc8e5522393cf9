package app.audio;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Tells whether the device is online; DEFAULT builds one for a context. */
public final class ContextResource {
    /**
     * Builds a new ContextResource for each Context given.
     */
    public static final ContextFunction DEFAULT = ContextResource::new;

    public final Context context;

    public ContextResource(Context context) {
        this.context = context;
    }

    /** True when there is a connected network; also true when the connectivity service is absent. */
    public boolean isOnline() {
        ConnectivityManager manager = (ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no connectivity service it reports online, so callers still try the network.
        if (manager == null) {
            return true;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // A null info means there is no active network: offline.
        return info != null && info.isConnected();
    }
}
