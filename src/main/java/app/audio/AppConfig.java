package app.audio;

import android.content.Context;

/** The application context that the at-a-glance presenter's battery monitor registers with. */
public final class AppConfig {
    public final Context context;

    public AppConfig(Context context) {
        // Stored as given; the context is not turned into the application context here.
        this.context = context;
    }
}
