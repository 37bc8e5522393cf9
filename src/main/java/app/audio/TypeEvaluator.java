package app.audio;

/** Supplies an animated value in place of the keyframes' own (Lottie's value callback); null keeps the keyframes' value. */
public interface TypeEvaluator {
    /**
     * endFrame is boxed and may be null, unlike startFrame.
     */
    Object evaluate(float startFrame, Float endFrame, Object startValue, Object endValue, float interpolatedProgress,
            float linearProgress, float frame);
}
