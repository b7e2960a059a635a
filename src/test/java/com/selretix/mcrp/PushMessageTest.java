/*
 * Runs two pushes along the path a device takes. push broadcasts an intent with the messaging
 * receive action to the app's own package. Firebase-messaging's receiver then starts a service,
 * and push builds that service and runs its start command. With no running processes the app
 * counts as backgrounded, so a push with notification keys is drawn by the library as a
 * notification. A data-only push instead reaches NotificationService.onMessageReceived, where the
 * Received shadow keeps it in a static field.
 */
package com.selretix.mcrp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;
import com.selretix.mcrp.activities.OnBoardingActivity;
import com.selretix.mcrp.utils.NotificationService;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowService;

/** Push messages as Play services delivers them: firebase-messaging's receiver starts the app's service. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PushMessageTest.Received.class)
public class PushMessageTest {

    @Test
    public void notificationMessageIsShownDataMessageReachesTheService() {
        Application app = RuntimeEnvironment.getApplication();
        // With an empty process list, firebase-messaging sees the app as not in the foreground, so
        // it draws a notification message itself instead of handing it to the service.
        shadowOf(app.getSystemService(ActivityManager.class)).setProcesses(Collections.emptyList()); // in the background
        // The gcm.notification.e extra set to 1 marks the extras as a notification message, so
        // title and body become the notification's title and text.
        push(app, new Intent().putExtra("gcm.notification.e", "1").putExtra("gcm.notification.title", "Sunday service").putExtra("gcm.notification.body", "At nine"));
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        Phone.waitUntil("the notification", 5000, () -> shadowOf(notifications).size() == 1);
        Notification shown = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Sunday service", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("At nine", shown.extras.getString(Notification.EXTRA_TEXT));
        // The tap target is the intent saved inside the content PendingIntent.
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(OnBoardingActivity.class.getName(), tap.getComponent().getClassName());

        push(app, new Intent().putExtra("verse", "John 3:16"));
        Phone.waitUntil("the data message", 5000, () -> Received.message != null);
        assertEquals("John 3:16", Received.message.getData().get("verse"));
    }

    /** Play services' broadcast (high priority), then the service that firebase-messaging starts. */
    private static void push(Application app, Intent message) {
        // setPackage limits delivery to this app's receivers, and FLAG_RECEIVER_FOREGROUND gives
        // the broadcast the high priority Play services uses.
        app.sendBroadcast(message.setAction("com.google.android.c2dm.intent.RECEIVE").setPackage(app.getPackageName())
                .addFlags(Intent.FLAG_RECEIVER_FOREGROUND));
        // The receiver may start the service after the broadcast returns, so this polls for up to
        // five seconds.
        Phone.waitUntil("the service start", 5000, () -> shadowOf(app).peekNextStartedService() != null);
        // Robolectric only records the start, so the service is built from the recorded intent;
        // getNextStartedService also dequeues it, so the second push waits for its own start.
        Robolectric.buildService(NotificationService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
    }

    /** Records what reaches NotificationService.onMessageReceived. */
    @Implements(NotificationService.class)
    public static class Received extends ShadowService {
        /**
         * Static so the test's lambda can read what the service instance saw; it stays null until
         * a data message arrives.
         */
        static RemoteMessage message;

        @Implementation
        protected void onMessageReceived(RemoteMessage remoteMessage) {
            message = remoteMessage;
        }
    }
}
