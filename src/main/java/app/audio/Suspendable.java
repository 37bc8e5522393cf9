package app.audio;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/** The component registered under this type; others attach to it (see ComponentRegistrar). */
public class Suspendable extends ListenerHub {
    public Suspendable(ServiceRegistry registry) {
        super(registry);
    }

    /**
     * The texts of the attached components that give one (TextSource), in the order they attached, one after the
     * other; each may suspend. The state between the reads is kept in a ResumableContinuation2 (flags: the step).
     */
    public Object process(ContinuationBase completion) {
        ResumableContinuation2 frame;
        // The sign bit marks a frame that is being resumed, so it is cleared and the frame reused.
        // Otherwise a new frame wraps completion.
        if (completion instanceof ResumableContinuation2
                && (((ResumableContinuation2) completion).flags & Integer.MIN_VALUE) != 0) {
            frame = (ResumableContinuation2) completion;
            frame.flags -= Integer.MIN_VALUE;
        } else {
            frame = new ResumableContinuation2(this, completion);
        }
        switch (frame.flags) {
            case 0:
                ResultKt.throwOnFailure(frame.result);
                // A copy of the listeners, so components attaching while a read is suspended do
                // not change this run.
                frame.items = new ArrayList<>(listeners);
                frame.text = "";
                frame.index = 0;
                break;
            case 1:
                ResultKt.throwOnFailure(frame.result);
                // On resume, the suspended source's text is appended and the loop moves past that
                // source.
                frame.text = frame.text + frame.result;
                frame.index++;
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        while (frame.index < frame.items.size()) {
            Object item = frame.items.get(frame.index);
            if (item instanceof TextSource) {
                frame.source = (TextSource) item;
                // flags is set to 1 before the call, so a resume re-enters at case 1.
                frame.flags = 1;
                Object text = frame.source.text(frame);
                if (text == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return text;
                }
                frame.text = frame.text + text;
            }
            frame.index++;
        }
        // With no listeners, or none that is a TextSource, the result is the empty string.
        return frame.text;
    }
}
