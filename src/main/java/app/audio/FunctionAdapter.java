package app.audio;

import com.ezylang.evalex.config.ExpressionConfiguration;

import java.util.function.Function;

public final class FunctionAdapter implements Function {
    public final ExpressionConfiguration bodyConverter;

    public FunctionAdapter(ExpressionConfiguration convertContext) {
        this.bodyConverter = convertContext;
    }

    @Override
    public final Object apply(Object obj) {
        // Each application passes the input through Converters.convert with the stored context.
        return Converters.convert(this.bodyConverter, obj);
    }

    /**
     * andThen and compose come from the j$ desugared default method helpers.
     */
    public Function andThen(Function function) {
        return Function.super.andThen(function);
    }

    public Function compose(Function function) {
        return Function.super.compose(function);
    }
}
