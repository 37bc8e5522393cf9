/*
 * Base for work run against a ClientConnection. Subclasses execute the call and report a failure,
 * a result or a Status. The type code is fixed at construction.
 */
package app.audio;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

public abstract class ServiceCallback {
    public final int type;

    /**
     * Builds a REMOTE_EXCEPTION Status from the exception's simple class name and message. A
     * missing message gives text such as "DeadObjectException: null".
     */
    public static Status toStatus(RemoteException e) {
        String message = e.getLocalizedMessage();
        return new Status(CommonStatusCodes.REMOTE_EXCEPTION, e.getClass().getSimpleName() + ": " + message);
    }

    public ServiceCallback(int type) {
        this.type = type;
    }

    /**
     * Throwing DeadObjectException tells the caller that the remote side of the connection is
     * gone.
     */
    public abstract void doExecute(ClientConnection connection) throws DeadObjectException;
    public abstract void onFailure(Exception exc);
    public abstract void onResult(RetryOwner retryOwner, boolean z);
    public abstract void onStatus(Status status);
}
