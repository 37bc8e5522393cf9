package dralalio.launcher.text;

import kotlinx.coroutines.CoroutineScope;

/** Manages the launcher's texts; its updates run in {@link #resource}, its coroutine scope. */
public final class TextManager {
    public final CoroutineScope resource;

    public TextManager(CoroutineScope resource) {
        // The scope is given from outside, and this class never cancels it.
        this.resource = resource;
    }
}
