/*
 * Keeps host's suspended state between resumes: index, items, source, text and the last result. On
 * resume it stores the value, sets the top bit of flags and calls host.process with itself.
 */
package app.audio;

import java.util.List;

public final class ResumableContinuation2 extends ContinuationBase {
    public final Suspendable host;
    public int index;
    public List items;
    public TextSource source;
    public String text;
    public int flags;
    public Object result;

    public ResumableContinuation2(Suspendable host, ContinuationBase completion) {
        super(completion);
        this.host = host;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        this.flags |= Integer.MIN_VALUE;
        return this.host.process(this);
    }
}
