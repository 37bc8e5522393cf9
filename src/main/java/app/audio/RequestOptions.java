package app.audio;

import android.content.Context;

/** The options a request is fetched with: the context it is made in. */
public final class RequestOptions {
    public final Context context;

    public RequestOptions(Context context) {
        // Kept as given, so the context stays referenced for as long as the options are.
        this.context = context;
    }
}
