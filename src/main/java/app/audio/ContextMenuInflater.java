package app.audio;

import android.content.Context;

import androidx.appcompat.view.SupportMenuInflater;

/** Inflates menu XML for a contextual action mode (appcompat's SupportMenuInflater). */
public class ContextMenuInflater extends SupportMenuInflater {
    public ContextMenuInflater(Context context) {
        // Menus are inflated with this context.
        super(context);
    }
}
