/*
 * Sends two binder calls to a remote service. Each call marshals two object wrappers, a string and
 * an int into a request parcel, then unwraps a strong binder from the reply as an IObjectWrapper.
 * The two methods differ only in their transaction code, 3 or 2.
 */
package app.audio;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class RemoteServiceProxy extends BinderProxyBase {
    public RemoteServiceProxy(IBinder remote, String descriptor, int flags) {
        super(remote, descriptor, flags);
    }

    public final IObjectWrapper queryBinderByName(IObjectWrapper serviceInterface, String str, int i, IObjectWrapper serviceInterface2) throws RemoteException {
        Parcel obtainRequest = obtainRequest();
        ParcelWriter.writeStrongInterface(obtainRequest, serviceInterface);
        obtainRequest.writeString(str);
        obtainRequest.writeInt(i);
        ParcelWriter.writeStrongInterface(obtainRequest, serviceInterface2);
        // The write order of wrapper, string, int, wrapper must match the order in which the
        // remote side reads the request.
        Parcel transact = transact(obtainRequest, 3);
        IObjectWrapper asInterface = IObjectWrapper.Stub.asInterface(transact.readStrongBinder());
        // The reply parcel is recycled only after readStrongBinder, so it must not be read after
        // this line.
        transact.recycle();
        return asInterface;
    }

    public final IObjectWrapper queryBinder(IObjectWrapper serviceInterface, String str, int i, IObjectWrapper serviceInterface2) throws RemoteException {
        Parcel obtainRequest = obtainRequest();
        ParcelWriter.writeStrongInterface(obtainRequest, serviceInterface);
        obtainRequest.writeString(str);
        obtainRequest.writeInt(i);
        ParcelWriter.writeStrongInterface(obtainRequest, serviceInterface2);
        // Code 2 picks the remote operation; it must match the code the service expects for this
        // call.
        Parcel transact = transact(obtainRequest, 2);
        IObjectWrapper asInterface = IObjectWrapper.Stub.asInterface(transact.readStrongBinder());
        transact.recycle();
        return asInterface;
    }
}
