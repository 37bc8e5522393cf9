/*
 * Stand-in for the Sesame bridge library (ninja.sesame.lib.bridge.v1, which talks to the outside Sesame app and which
 * no package registry here serves): only the members the app calls. Sesame is never installed here, so the
 * integration is off and nothing connects.
 */
package ninja.sesame.lib.bridge.v1;

import android.content.Context;
import android.content.Intent;

public final class SesameFrontend {
    private SesameFrontend() {
    }

    /** Whether the integration with Sesame is on: never, as Sesame is not installed. */
    public static boolean getIntegrationState(Context context) {
        return false;
    }

    /** Marks the intent as allowed by Sesame; nothing to add without Sesame. */
    public static void addPackageAuth(Context context, Intent intent) {
    }
}
