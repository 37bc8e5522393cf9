package app.audio;

import com.ezylang.evalex.data.conversion.ConverterIfc;

/** Converts one kind of Java value into an EvalEx value (EvalEx's ConverterIfc under the names the converters use). */
public interface ValueConverter extends ConverterIfc {
    boolean accepts(Object value);

    IllegalArgumentException createError(Object value);

    @Override
    default boolean canConvert(Object value) {
        // Implementers supply only accepts and createError; these defaults map EvalEx's methods
        // onto them.
        return accepts(value);
    }

    @Override
    default IllegalArgumentException illegalArgument(Object value) {
        return createError(value);
    }
}
