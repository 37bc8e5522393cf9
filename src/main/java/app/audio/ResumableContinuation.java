/*
 * Continuation that, when resumed, stores the incoming result, sets the top bit of its flags and
 * hands itself to the resolver, returning whatever the resolver returns.
 */
package app.audio;

public final class ResumableContinuation extends ContinuationBase {
    public Object value;
    public Object extra;
    public int flags;
    public ContinuationScope scope;
    public final CompletionResolver resolver;

    public ResumableContinuation(CompletionResolver resolver, ContinuationBase parent) {
        super(parent);
        this.resolver = resolver;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        // ORing with Integer.MIN_VALUE sets only the sign bit and leaves the other flag bits as
        // they were.
        this.flags |= Integer.MIN_VALUE;
        return this.resolver.resolve(this);
    }
}
