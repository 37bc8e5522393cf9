package app.audio;

import android.os.IBinder;

/**
 * Adds nothing to BaseBinderProxy; arguments pass straight through.
 */
public final class ServiceProxy extends BinderProxyBase implements RemoteService {
	public ServiceProxy(IBinder iBinder, String str, int i) {
		super(iBinder, str, i);
	}
}
