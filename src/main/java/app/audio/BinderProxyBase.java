package app.audio;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** A binder proxy of Play services' AIDL interfaces: requests carry the interface token, replies are checked for a remote exception. */
public class BinderProxyBase implements IInterface {
    public final IBinder remote;
    public final String descriptor;
    public final int flags;

    public BinderProxyBase(IBinder remote, String descriptor, int flags) {
        this.remote = remote;
        this.descriptor = descriptor;
        this.flags = flags;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    public final Parcel obtainRequest() {
        Parcel data = Parcel.obtain();
        // The token lets the remote side check that the request is meant for this interface.
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /** Sends the request under code and returns the reply; the request is recycled. */
    public final Parcel transact(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            // If the reply carries an exception from the remote side, it is thrown here.
            reply.readException();
        } catch (RuntimeException e) {
            // The reply is recycled only on failure; on success the caller owns it and has to
            // recycle it.
            reply.recycle();
            throw e;
        } finally {
            // The request is recycled whether or not the call succeeds, so callers must not use it
            // afterwards.
            data.recycle();
        }
        return reply;
    }
}
