package app.audio;

import android.content.Context;

/** Holds the Context whose sensors are asked for. */
public final class SensorHolder {
    public final Context context;

    /**
     * The context is kept as given; sensors are looked up through it.
     */
    public SensorHolder(Context context) {
        this.context = context;
    }
}
