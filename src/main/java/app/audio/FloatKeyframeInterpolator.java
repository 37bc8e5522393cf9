/*
 * Produces float values for keyframe animation: interpolate forwards to interpolateKeyframe.
 * interpolateKeyframe returns an evaluator's non-null result when an evaluator is set. Otherwise
 * it blends the keyframe's start and end values by the fraction through MathUtils.lerp. It stores
 * those two values as floats in the keyframe's cache fields and reads them back from there.
 */
package app.audio;

import java.util.List;

public final class FloatKeyframeInterpolator extends KeyframeInterpolator {
    public FloatKeyframeInterpolator(List keyframes) {
        super(keyframes);
    }

    @Override
    public final Object interpolate(Keyframe keyframe, float interpolationPosition) {
        return interpolateKeyframe(keyframe, interpolationPosition);
    }

    /** Interpolates between the keyframe's start and end values at the given fraction. */
    public final float interpolateKeyframe(Keyframe keyframe, float fraction) {
        Object startValue = keyframe.startValue;

        // Both values must be present before anything else runs; a missing one throws even when an
        // evaluator is set.
        if (startValue == null || keyframe.endValue == null)
            throw new IllegalStateException("Missing values for keyframe.");

        // An evaluator, if set, may supply the value instead
        TypeEvaluator typeEvaluator = evaluator;
        if (typeEvaluator != null) {
            Float result = (Float) typeEvaluator.evaluate(
                    keyframe.startFrame,
                    keyframe.endFrame,
                    (Float) startValue,
                    (Float) keyframe.endValue,
                    fraction,
                    getValueType(),
                    valueType
            );

            // A null from the evaluator is not returned; control falls through to the cached blend
            // below.
            if (result != null) return result;
        }

        // UNSET_FLOAT marks a value that has not been cached yet
        if (keyframe.cachedStart == Keyframe.UNSET_FLOAT)
            keyframe.cachedStart = (Float) startValue;
        // A cache field is filled only while it equals UNSET_FLOAT, so once set, later calls reuse
        // it rather than re-reading startValue or endValue.
        float currentStart = keyframe.cachedStart;
        if (keyframe.cachedEnd == Keyframe.UNSET_FLOAT)
            keyframe.cachedEnd = (Float) keyframe.endValue;

        return MathUtils.lerp(
                currentStart,
                keyframe.cachedEnd,
                fraction
        );
    }

    public final float getCurrentValue() {
        return interpolateKeyframe(progress.getProgress(), getTime());
    }
}
