package app.audio;

import java.util.List;

/**
 * An animated value over keyframes (Lottie's BaseKeyframeAnimation). valueType is the current
 * frame; getValueType is the linear progress through the current keyframe, getTime the eased one.
 */
public abstract class KeyframeInterpolator {
    public final KeyframeList progress;
    public TypeEvaluator evaluator;
    public float valueType;

    public KeyframeInterpolator(List keyframes) {
        this.progress = new KeyframeList(this, keyframes);
    }

    public abstract Object interpolate(Keyframe keyframe, float interpolationPosition);

    public void setFrame(float frame) {
        this.valueType = frame;
    }

    public float getValueType() {
        Keyframe keyframe = progress.getProgress();
        // A missing end, or an end at or before the start, would divide by zero or run backwards,
        // so such a keyframe stays at its start.
        if (keyframe.endFrame == null || keyframe.endFrame <= keyframe.startFrame) {
            return 0f;
        }
        float linear = (valueType - keyframe.startFrame) / (keyframe.endFrame - keyframe.startFrame);
        // Frames before the span give 0 and frames after it give 1. For example, start 10, end 20
        // and frame 15 give 0.5.
        return Math.max(0f, Math.min(1f, linear));
    }

    public float getTime() {
        Keyframe keyframe = progress.getProgress();
        float linear = getValueType();
        // The interpolator eases the clamped linear progress, and without one the value moves
        // linearly.
        return keyframe.interpolator == null ? linear : keyframe.interpolator.getInterpolation(linear);
    }

    public Object getValue() {
        return interpolate(progress.getProgress(), getTime());
    }
}
