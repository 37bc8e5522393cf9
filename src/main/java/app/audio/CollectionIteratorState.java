/*
 * Holds the saved locals of a suspended collect call on a FlowOwner so that the call can pick up
 * where it stopped.
 */
package app.audio;

import java.util.Collection;
import java.util.Iterator;

public final class CollectionIteratorState extends ContinuationBase {
    public int savedIndex;
    public Iterator iterator;
    public LoopElement element;
    public LoopTarget target;
    public Object result;
    public int savedCount;
    public int savedPosition;
    public Collection collection;
    public LoopContext loopContext;
    public int resultFlags;
    public int savedStep;
    public final FlowOwner flowOwner;

    /**
     * The given continuation is handed to the superclass, which links this state to its caller.
     */
    public CollectionIteratorState(FlowOwner flowOwner, ContinuationBase continuationBase) {
        super(continuationBase);
        this.flowOwner = flowOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stores the resumed value so collect can read it after re-entry.
        this.result = obj;
        // The high bit marks this state as resumed before re-entering the suspending call.
        this.resultFlags |= Integer.MIN_VALUE;
        // Passes null as the first argument and this state as the continuation, and returns
        // whatever collect returns.
        return this.flowOwner.collect(null, this);
    }
}
