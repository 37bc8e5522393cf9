/*
 * Shows load results in an ImageView and keeps any animated drawable's playback in step with a
 * start/stop lifecycle. All three load callbacks go through setDrawable. It resolves the model
 * against the view's resources, stops the outgoing animation, swaps the image and then applies the
 * isRunning flag to the new drawable. onStart and onStop flip that flag and reapply it, so a
 * drawable set while stopped stays still until the next onStart. Equality and hashing follow the
 * wrapped view alone.
 */
package app.audio;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

public final class ImageViewTarget implements ResourceTarget, LifecycleCallbacks {
    public final ImageView view;
    public boolean isRunning;

    public ImageViewTarget(ImageView imageView) {
        this.view = imageView;
    }

    @Override
    public final int hashCode() {
        return this.view.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImageViewTarget)) {
            return false;
        }
        return Intrinsics.areEqual(this.view, ((ImageViewTarget) obj).view);
    }

    @Override
    public final String toString() {
        return "ImageViewTarget(view=" + this.view + ")";
    }

    public final void updateAnimation() {
        Drawable drawable = this.view.getDrawable();
        if (!(drawable instanceof Animatable)) {
            // A non-animatable or null drawable leaves nothing to start or stop.
            drawable = null;
        }
        Animatable animatable = (Animatable) drawable;
        if (animatable == null) {
            return;
        }
        if (this.isRunning) {
            animatable.start();
        } else {
            animatable.stop();
        }
    }

    @Override
    public final void onLoadStarted(ResourceModel placeholder) {
        setDrawable(placeholder);
    }

    @Override
    public final void onLoadFailed(ResourceModel error) {
        setDrawable(error);
    }

    @Override
    public final void onResourceReady(ResourceModel result) {
        setDrawable(result);
    }

    public final void setDrawable(ResourceModel drawableProvider) {
        // A null model clears the image instead of failing.
        Drawable resolve = drawableProvider != null ? DrawableResolver.resolve(drawableProvider, this.view.getResources()) : null;
        Drawable drawable = this.view.getDrawable();
        if (!(drawable instanceof Animatable)) {
            drawable = null;
        }
        Animatable animatable = (Animatable) drawable;
        // Stopping first keeps the replaced drawable from animating after it leaves the view.
        if (animatable != null) {
            animatable.stop();
        }
        this.view.setImageDrawable(resolve);
        updateAnimation();
    }

    @Override
    public final void onAttach() {
    }

    @Override
    public final void onStart() {
        this.isRunning = true;
        updateAnimation();
    }

    @Override
    public final void onStop() {
        this.isRunning = false;
        updateAnimation();
    }

    @Override
    public final void onRelease() {
    }

    @Override
    public final void onDestroy() {
    }
}
