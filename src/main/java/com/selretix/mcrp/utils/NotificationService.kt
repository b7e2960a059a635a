/*
 * A Firebase messaging service whose onMessageReceived only looks up the system
 * NotificationManager for each incoming message.
 */
package com.selretix.mcrp.utils

import android.annotation.SuppressLint
import android.app.NotificationManager
import android.content.Context
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

/**
 * Silences the lint warning that asks for an onNewToken override.
 */
@SuppressLint("MissingFirebaseInstanceTokenRefresh")
class NotificationService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        var notificationManager = getSystemService(
            Context.NOTIFICATION_SERVICE
        ) as NotificationManager
    }
}
