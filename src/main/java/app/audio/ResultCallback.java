package app.audio;

import com.google.android.gms.common.api.Result;

/**
 * Callback that receives a {@link Result}.
 */
public interface ResultCallback {
    /**
     * The interface has a single abstract method, so a lambda can implement it.
     */
    void onResult(Result result);
}
