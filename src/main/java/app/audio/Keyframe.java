package app.audio;

import android.animation.TimeInterpolator;

/**
 * One keyframe of an animated value (Lottie's Keyframe): from startValue at startFrame to endValue
 * at endFrame, eased by the interpolator (linear when null). cachedStart and cachedEnd hold the
 * float values once read; -3.9876458E6f marks them as not read yet.
 */
public final class Keyframe {
    /**
     * A marker value, and comparing a cached field with it tells whether that field has been read
     * yet.
     */
    public static final float UNSET_FLOAT = -3.9876458E6f;

    public final Object startValue;
    public final Object endValue;
    public final float startFrame;
    /**
     * This may be null, and the progress through such a keyframe is then always 0.
     */
    public final Float endFrame;
    public final TimeInterpolator interpolator;
    /**
     * These fields are public and mutable, and they are filled in after construction.
     */
    public float cachedStart = UNSET_FLOAT;
    public float cachedEnd = UNSET_FLOAT;

    public Keyframe(Object startValue, Object endValue, float startFrame, Float endFrame, TimeInterpolator interpolator) {
        this.startValue = startValue;
        this.endValue = endValue;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
        this.interpolator = interpolator;
    }
}
