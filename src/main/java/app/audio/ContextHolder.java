/*
 * Holds one Android Context in a public final field for later access.
 */
package app.audio;

import android.content.Context;

public final class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
