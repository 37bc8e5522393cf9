package app.audio;

import kotlin.coroutines.Continuation;

/** The host of the suspend function whose state object is TransformContinuation; runTransform is its compiled static entry. */
public abstract class Transformer {
    public abstract Object transform(Continuation continuation);

    /**
     * Only forwards; the result may be the suspension marker rather than a value.
     */
    public static Object runTransform(Transformer transformer, Continuation continuation) {
        return transformer.transform(continuation);
    }
}
