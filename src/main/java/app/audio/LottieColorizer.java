package app.audio;

import android.graphics.ColorFilter;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.SimpleColorFilter;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.value.LottieValueCallback;

/** Recolours named layers of a Lottie animation. */
public final class LottieColorizer {
    private LottieColorizer() {
    }

    /** Fills the layer of that name, and everything inside it, with the colour. */
    public static void setLayerColor(LottieAnimationView view, String layer, int color) {
        // The "**" globstar matches the named layer and every layer below it; a callback with a
        // fixed value keeps that colour on every frame.
        view.addValueCallback(new KeyPath(layer, "**"), LottieProperty.COLOR_FILTER,
                new LottieValueCallback<ColorFilter>(new SimpleColorFilter(color)));
    }
}
