/*
 * Stand-in for Firebase Installations (not served by any registry here): only the members the app calls.
 * No Firebase project is reached, so a token request fails.
 */
package com.google.firebase.installations;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class FirebaseInstallations {
    private static final FirebaseInstallations INSTANCE = new FirebaseInstallations();

    private FirebaseInstallations() {
    }

    public static FirebaseInstallations getInstance() {
        return INSTANCE;
    }

    /** The installation's auth token; fails, as no Firebase project is reached. */
    public Task<String> getToken(boolean forceRefresh) {
        // Always fails; Firebase's yields the installation's token.
        return Tasks.forException(new java.io.IOException("Firebase installations are not available here"));
    }
}
