package app.audio;

import kotlinx.coroutines.CoroutineScope;

/** A coroutine scope that an owner's work runs in. */
public interface ScopeHolder extends CoroutineScope {
}
