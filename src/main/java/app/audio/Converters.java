package app.audio;

import com.ezylang.evalex.config.ExpressionConfiguration;
import com.ezylang.evalex.data.EvaluationValue;

/** Converts any supported Java value into an EvalEx value under a configuration. */
public final class Converters {
    private Converters() {
    }

    public static EvaluationValue convert(ExpressionConfiguration configuration, Object value) {
        // Conversion follows the given configuration, and each call builds a new value.
        return new EvaluationValue(value, configuration);
    }
}
