/*
 * Resume state for Transformer.runTransform: invokeSuspend saves the result, sets the sign bit of
 * label while keeping its lower bits, and re-enters runTransform with this object.
 */
package app.audio;

public final class TransformContinuation extends ContinuationBase {
    public int label;
    public Object result;
    public final Transformer owner;

    public TransformContinuation(Transformer transformer, ContinuationBase continuation) {
        super(continuation);
        this.owner = transformer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return Transformer.runTransform(this.owner, this);
    }
}
