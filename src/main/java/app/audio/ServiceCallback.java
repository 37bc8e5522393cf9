package app.audio;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public abstract class ServiceCallback {
    public final int type;

    /**
     * Folds any remote failure into a Status with code 19, keeping the exception's simple class
     * name and message, e.g. "DeadObjectException: null" when the message is absent.
     */
    public static Status toStatus(RemoteException e) {
        String message = e.getLocalizedMessage();
        String msg = e.getClass().getSimpleName() + ": " + message;
        return new Status(19, msg);
    }

    public ServiceCallback(int i) {
        this.type = i;
    }

    public abstract void doExecute(ClientConnection connection) throws DeadObjectException;
    public abstract void onFailure(Exception exc);
    public abstract void onResult(RetryOwner retryOwner, boolean z);
    public abstract void onStatus(Status status);
}
