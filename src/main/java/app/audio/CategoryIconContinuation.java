/*
 * Continuation that records the resumed result, sets the sign bit of flags and re-enters
 * ShortcutIconResolver.resolveCategoryIcon with a null first argument and itself.
 */
package app.audio;

public final class CategoryIconContinuation extends ContinuationBase {
    public int flags;
    public Object result;
    public final ShortcutIconResolver owner;

    public CategoryIconContinuation(ShortcutIconResolver owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Bit 31 is ORed in, so any bits already in flags are kept.
        this.flags |= Integer.MIN_VALUE;
        return this.owner.resolveCategoryIcon(null, this);
    }
}
