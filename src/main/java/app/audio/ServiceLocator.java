package app.audio;

import org.koin.core.scope.Scope;
import org.koin.java.KoinJavaComponent;

/** Finds the registry's components for a screen: the registry's root scope. */
public final class ServiceLocator {
    private ServiceLocator() {
    }

    public static Scope from(Object owner) {
        // The owner is ignored, so every caller gets the same root scope.
        return KoinJavaComponent.getKoin().getScopeRegistry().getRootScope();
    }
}
