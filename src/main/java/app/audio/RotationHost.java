package app.audio;

import android.view.View;

/** A view's helper that reacts when the view's rotation changes between draws. */
public abstract class RotationHost {
    public final View view;
    public float lastRotation;

    public RotationHost(View view) {
        this.view = view;
        // Seeded with the current rotation, so only later changes count as a change.
        this.lastRotation = view.getRotation();
    }

    public abstract void onRotationChanged();
}
