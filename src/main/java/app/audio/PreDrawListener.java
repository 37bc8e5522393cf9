/*
 * Pre-draw callback whose action is chosen by the type code given at construction; target is cast
 * to match that code.
 */
package app.audio;

import android.view.ViewTreeObserver;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayoutAccess;

public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    public final int type;
    public final Object target;

    public PreDrawListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final boolean onPreDraw() {
        // Type 0 treats target as a CoordinatorLayout and has it re-evaluate its child views, and
        // any other type treats it as a RotationHost. Every branch returns true, so the pending
        // draw always goes ahead.
        switch (type) {
            case 0:
                CoordinatorLayoutAccess.onChildViewsChanged((CoordinatorLayout) target, 0);
                return true;
            default:
                RotationHost host = (RotationHost) target;
                float rotation = host.view.getRotation();
                // Only a rotation that differs from the last stored one calls onRotationChanged,
                // so repeated draws at the same angle do nothing.
                if (host.lastRotation != rotation) {
                    host.lastRotation = rotation;
                    host.onRotationChanged();
                }
                return true;
        }
    }
}
