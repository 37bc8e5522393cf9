package app.audio;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Follows the home screen for the Sesame integration: active while the screen is started. Each change re-checks the
 * integration; on start the home screen then asks Sesame for its shortcuts.
 */
public final class ConnectionObserver implements DefaultLifecycleObserver {
    public final SesameIntegration integration;
    public boolean active;

    public ConnectionObserver(SesameIntegration integration) {
        this.integration = integration;
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        // active is set before the re-check, so the re-check runs with the new state.
        active = true;
        integration.refreshIntegration();
        // Shortcuts are asked for only on start, after the re-check.
        integration.callbackHandler.requestShortcuts(integration);
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        // On stop only the re-check runs; no shortcuts are asked for.
        active = false;
        integration.refreshIntegration();
    }
}
