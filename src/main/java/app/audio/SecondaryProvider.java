package app.audio;

import kotlin.jvm.functions.Function0;
import okhttp3.CacheControl;

/** Supplies the CacheControl that http fetches are made with; kind 11 is the default, which adds no cache directives. */
public final class SecondaryProvider implements Function0<Object> {
    public final int kind;

    public SecondaryProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // A fresh, empty CacheControl on every call; kind is not consulted.
        return new CacheControl.Builder().build();
    }
}
