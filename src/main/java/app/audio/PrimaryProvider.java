package app.audio;

import kotlin.jvm.functions.Function0;

/** Supplies the OkHttpClient that http fetches are made with. */
public interface PrimaryProvider extends Function0<Object> {
}
