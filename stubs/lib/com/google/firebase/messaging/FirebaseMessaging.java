package com.google.firebase.messaging;

/**
 * Stand-in for Firebase Cloud Messaging's FirebaseMessaging (see FirebaseMessagingService). With no
 * messaging server there is no token and no topic; auto-init stays on, the real default.
 */
public class FirebaseMessaging {
    private static final FirebaseMessaging instance = new FirebaseMessaging();

    private FirebaseMessaging() {
    }

    public static FirebaseMessaging getInstance() {
        return instance;
    }

    public boolean isAutoInitEnabled() {
        return true;
    }
}
