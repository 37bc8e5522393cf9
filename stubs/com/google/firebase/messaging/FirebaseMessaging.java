/*
 * Stand-in for Firebase Cloud Messaging (push), which no package registry here serves: only the
 * member the app calls. It holds the one shared instance and sends or receives nothing.
 */
package com.google.firebase.messaging;

public final class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private FirebaseMessaging() {
    }

    /**
     * Never throws; Firebase's does without a FirebaseApp.
     */
    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }
}
