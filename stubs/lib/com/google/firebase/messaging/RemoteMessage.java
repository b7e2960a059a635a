package com.google.firebase.messaging;

import android.os.Bundle;

/** Stand-in for Firebase Cloud Messaging's RemoteMessage (see FirebaseMessagingService): a message's extras. */
public class RemoteMessage {
    final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }
}
