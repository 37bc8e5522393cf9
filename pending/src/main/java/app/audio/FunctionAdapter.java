package app.audio;

import j$.util.function.Function$_CC;

import java.util.function.Function;

public final class FunctionAdapter implements Function {
    public final ConvertContext bodyConverter;

    public FunctionAdapter(ConvertContext convertContext) {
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
        return Function$_CC.$default$andThen(this, function);
    }

    public Function compose(Function function) {
        return Function$_CC.$default$compose(this, function);
    }
}
