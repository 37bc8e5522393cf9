package app.audio;

import kotlin.jvm.functions.Function0;

/** Creates the instance that LazyInstance hands out. */
public final class DefaultInitializer implements Function0<Object> {
    @Override
    public Object invoke() {
        // Each call makes a new instance, so anything that wants one shared value has to keep it.
        return new ProvidedInstance();
    }
}
