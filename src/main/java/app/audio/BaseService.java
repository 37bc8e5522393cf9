/*
 * Gives service subclasses one shared constant, DEFAULT_FLAGS, fixed at zero.
 */
package app.audio;

import android.app.Service;

public abstract class BaseService extends Service {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }
}
