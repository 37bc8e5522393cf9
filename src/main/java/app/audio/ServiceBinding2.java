/*
 * Pairs a ComponentName with an IBinder in one holder whose two fields are final.
 */
package app.audio;

import android.content.ComponentName;
import android.os.IBinder;

public final class ServiceBinding2 {
    public final ComponentName componentName;
    public final IBinder binder;

    public ServiceBinding2(ComponentName componentName, IBinder binder) {
        this.componentName = componentName;
        this.binder = binder;
    }
}
