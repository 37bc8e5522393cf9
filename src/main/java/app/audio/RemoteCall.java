package app.audio;

import android.content.Context;
import android.location.LocationManager;
import android.os.CancellationSignal;

import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * A location service call (kind 18: the current location), answered by the host's LocationManager:
 * the provider follows the request's priority, and a cancelled token cancels the request.
 */
public final class RemoteCall {
    public final int kind;
    public final LocationRequestParams request;
    public final CancellationToken cancellationToken;
    public final boolean flag;

    public RemoteCall(int kind, LocationRequestParams request, CancellationToken cancellationToken, boolean flag) {
        this.kind = kind;
        this.request = request;
        this.cancellationToken = cancellationToken;
        this.flag = flag;
    }

    public void run(Context context, TaskCompletionSource source) {
        // Both getSystemService(Class) and getCurrentLocation need newer API levels.
        LocationManager manager = context.getSystemService(LocationManager.class);
        String provider;
        // Priority 100 selects GPS, 105 the passive provider, and any other value the network
        // provider.
        switch (request.priority) {
            case 100:
                provider = LocationManager.GPS_PROVIDER;
                break;
            case 105:
                provider = LocationManager.PASSIVE_PROVIDER;
                break;
            default:
                provider = LocationManager.NETWORK_PROVIDER;
                break;
        }
        // The callback runs on the delivering thread, since Runnable::run adds no hop. Without a
        // token nothing outside can cancel the signal.
        CancellationSignal signal = new CancellationSignal();
        if (cancellationToken != null) {
            // A cancel on the token cancels the platform request as well.
            cancellationToken.onCanceledRequested(signal::cancel);
        }
        // A cancelled request delivers nothing.
        manager.getCurrentLocation(provider, signal, Runnable::run, location -> {
            // A cancel that comes after the fix still drops the result and leaves the task unset.
            if (!signal.isCanceled()) {
                // trySetResult ignores a second result instead of throwing; a null location, given
                // when no fix is found, is passed on as is.
                source.trySetResult(location);
            }
        });
    }
}
