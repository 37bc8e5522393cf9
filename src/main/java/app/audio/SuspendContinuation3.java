/*
 * Keeps the state of SuspendRunner.runSuspend between suspensions. The L$, Z$ and I$ fields hold
 * its locals, and label records where it resumes.
 */
package app.audio;

import java.io.Serializable;

public final class SuspendContinuation3 extends ContinuationBase {
    public Object result;
    public Serializable L$0;
    public Object L$1;
    public boolean Z$0;
    public int label;
    public Object L$2;
    public RunnerState L$3;
    public int I$0;
    public final SuspendRunner this$0;

    public SuspendContinuation3(SuspendRunner suspendRunner, ContinuationBase continuation) {
        super(continuation);
        this.this$0 = suspendRunner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit tells runSuspend that this continuation is being resumed, not
        // passed in fresh.
        this.label |= Integer.MIN_VALUE;
        return SuspendRunner.runSuspend(this.this$0, false, this);
    }
}
