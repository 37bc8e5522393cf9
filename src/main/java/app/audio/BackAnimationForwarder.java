/*
 * Adapts the platform's OnBackAnimationCallback to four listeners fixed at construction. Start and
 * progress events are wrapped in a new BackEventWrapper and passed to the two BackEventListeners.
 * Invoke and cancel call the two BackActionListeners with no arguments.
 */
package app.audio;

import android.window.BackEvent;
import android.window.OnBackAnimationCallback;

public final class BackAnimationForwarder implements OnBackAnimationCallback {
    public final BackEventListener startedCallback;
    public final BackEventListener progressCallback;
    public final BackActionListener invokedCallback;
    public final BackActionListener cancelledCallback;

    public BackAnimationForwarder(BackEventListener startedCallback, BackEventListener progressCallback, BackActionListener invokedCallback, BackActionListener cancelledCallback) {
        this.startedCallback = startedCallback;
        this.progressCallback = progressCallback;
        this.invokedCallback = invokedCallback;
        this.cancelledCallback = cancelledCallback;
    }

    @Override
    public final void onBackCancelled() {
        this.cancelledCallback.invoke();
    }

    @Override
    public final void onBackInvoked() {
        this.invokedCallback.invoke();
    }

    @Override
    public final void onBackProgressed(BackEvent event) {
        // A fresh wrapper is created for every progress event and is not reused between calls.
        this.progressCallback.onEvent(new BackEventWrapper(event));
    }

    @Override
    public final void onBackStarted(BackEvent event) {
        this.startedCallback.onEvent(new BackEventWrapper(event));
    }
}
