package app.audio;

import java.util.List;

public final class FloatKeyframeInterpolator extends KeyframeInterpolator {
    public FloatKeyframeInterpolator(List keyframes) {
        super(keyframes);
    }

    @Override
    public final Object interpolate(Keyframe keyframe, float interpolationPosition) {
        // The float result is boxed here because the base method returns Object.
        return interpolateKeyframe(keyframe, interpolationPosition);
    }

    /** Interpolates between the keyframe's start and end values at the given fraction. */
    public final float interpolateKeyframe(Keyframe keyframe, float fraction) {
        Object objStartValue = keyframe.startValue;

        // Both values are needed before any cast, so a half-filled keyframe fails here, not with a
        // NullPointerException later.
        if (objStartValue == null || keyframe.endValue == null)
            throw new IllegalStateException("Missing values for keyframe.");

        // An evaluator, if set, may supply the value instead
        TypeEvaluator typeEvaluator = evaluator;
        if (typeEvaluator != null) {
            // The evaluator must return a Float or null; any other type throws ClassCastException.
            Float result = (Float) typeEvaluator.evaluate(
                    keyframe.startFrame,
                    keyframe.endFrame,
                    (Float) objStartValue,
                    (Float) keyframe.endValue,
                    fraction,
                    getValueType(),
                    valueType
            );

            // A null result falls through to the cached linear path below.
            if (result != null) return result;
        }

        // -3.9876458E6f marks a value that has not been cached yet
        if (keyframe.cachedStart == -3.9876458E6f)
            keyframe.cachedStart = (Float) objStartValue;
        // Read after the check above, so it never holds the uncached marker.
        float currentStart = keyframe.cachedStart;
        if (keyframe.cachedEnd == -3.9876458E6f)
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
