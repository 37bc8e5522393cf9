package app.audio;

import dralalio.launcher.text.TextManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The coroutine body that ActionRunner launches in the text manager's scope to update its text. */
public final class TextUpdateTask implements Function2<Object, Object, Object> {
    /**
     * The manager whose scope the body runs in.
     */
    public final TextManager manager;
    public final Object completion;
    public final int kind;

    public TextUpdateTask(TextManager manager, Object completion, int kind) {
        this.manager = manager;
        this.completion = completion;
        this.kind = kind;
    }

    /** The update's own steps are not in the tree; the body completes at once. */
    @Override
    public Object invoke(Object scope, Object continuation) {
        // Returns Unit rather than COROUTINE_SUSPENDED, so the coroutine completes on its first
        // call, for every kind.
        return Unit.INSTANCE;
    }
}
