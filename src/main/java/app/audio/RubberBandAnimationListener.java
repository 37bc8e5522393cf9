/*
 * Animation listener that, when the animation starts, makes the recycler view fully opaque and
 * starts the rubber-band effect on its child. It also plays a second animation from the factory on
 * the same view. When the animation ends, it reports completion to the controller with Unit.
 */
package app.audio;

import android.view.View;
import android.view.animation.Animation;

import androidx.recyclerview.widget.RecyclerView;

import dralalio.launcher.ui.MotionLayoutRubberBandChild;
import kotlin.Unit;

public final class RubberBandAnimationListener extends AnimationListenerAdapter {

    public final RecyclerView recyclerView;
    public final MotionLayoutRubberBandChild rubberBandChild;
    public final PriceFormatter callback;
    public final RubberBandController controller;

    public RubberBandAnimationListener(RecyclerView recyclerView, MotionLayoutRubberBandChild child, PriceFormatter callback, RubberBandController controller) {
        this.recyclerView = recyclerView;
        this.rubberBandChild = child;
        this.callback = callback;
        this.controller = controller;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        controller.onFinished(Unit.INSTANCE);
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        View view = this.recyclerView;
        // Alpha is forced to fully opaque before either effect starts.
        view.setAlpha(1.0f);
        this.rubberBandChild.startRubberBand();
        // The callback must be an AnimationFactory. Type code 3 with DEFAULT mode selects the
        // animation, which is then started on the recycler view.
        AnimationType mode = AnimationType.DEFAULT;
        ((AnimationFactory) callback).create(3, mode).start(view);
    }
}
