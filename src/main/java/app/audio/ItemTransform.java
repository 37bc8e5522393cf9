package app.audio;

import java.util.Map;

/** Kind 7: the label of a chosen app, for the joined list of the notification summary. */
public final class ItemTransform implements Handler {
    public final int kind;

    public ItemTransform(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object item) {
        // The item is a map entry; only its value goes into the joined list, and the key is
        // dropped.
        return ((Map.Entry) item).getValue();
    }
}
