package app.audio;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The action of a Pro feature prompt; kind tells the actions apart, owner is the prompt's holder. */
public final class PromptCallback implements Function0<Object> {
    public final int kind;
    public final Object owner;

    public PromptCallback(int kind, Object owner) {
        this.kind = kind;
        // The kind and owner are only stored; invoke reads neither of them.
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        // Does nothing and returns Unit, whatever the kind or owner.
        return Unit.INSTANCE;
    }
}
