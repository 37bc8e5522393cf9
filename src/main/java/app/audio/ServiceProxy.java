package app.audio;

import android.os.IBinder;

/**
 * Adds nothing to BinderProxyBase; arguments pass straight through.
 */
public final class ServiceProxy extends BinderProxyBase implements RemoteService {
	public ServiceProxy(IBinder remote, String descriptor, int flags) {
		super(remote, descriptor, flags);
	}
}
