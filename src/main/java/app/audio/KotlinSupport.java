package app.audio;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import java.util.WeakHashMap;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/** The coroutine scope of a lifecycle owner (its lifecycleScope). */
public final class KotlinSupport {
    /**
     * Weak keys let an owner be collected even when no destroy event was seen for it.
     */
    private static final WeakHashMap<LifecycleOwner, CoroutineScope> SCOPES = new WeakHashMap<>();

    private KotlinSupport() {
    }

    /** The owner's scope on the main thread: cancelled when the owner is destroyed. */
    public static synchronized CoroutineScope scopeOf(LifecycleOwner owner) {
        CoroutineScope scope = SCOPES.get(owner);
        if (scope == null) {
            CoroutineScope created = CoroutineScopeKt.MainScope();
            scope = created;
            SCOPES.put(owner, created);
            // The observer is added once per owner, when its scope is made, and on destroy it
            // cancels the scope and forgets the owner.
            owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    CoroutineScopeKt.cancel(created, null);
                    // The observer runs outside this method's lock, so it takes the same lock
                    // before it touches the map.
                    synchronized (KotlinSupport.class) {
                        SCOPES.remove(source);
                    }
                }
            });
        }
        return scope;
    }
}
