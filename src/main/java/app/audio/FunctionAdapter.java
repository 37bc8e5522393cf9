package app.audio;

import com.ezylang.evalex.config.ExpressionConfiguration;

import java.util.function.Function;

public final class FunctionAdapter implements Function {
    public final ExpressionConfiguration configuration;

    public FunctionAdapter(ExpressionConfiguration configuration) {
        this.configuration = configuration;
    }

    @Override
    public final Object apply(Object obj) {
        // Each application passes the input through Converters.convert with the stored
        // configuration.
        return Converters.convert(this.configuration, obj);
    }

    /**
     * andThen and compose are Function's own default methods.
     */
    public Function andThen(Function function) {
        return Function.super.andThen(function);
    }

    public Function compose(Function function) {
        return Function.super.compose(function);
    }
}
