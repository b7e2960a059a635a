package com.selretix.mcrp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.selretix.mcrp.utils.NotificationService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Push messages reach the app's messaging service through its manifest registration. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {

    @Test
    public void messagingEventIsDeliveredToNotificationService() {
        Intent message = new Intent("com.google.firebase.MESSAGING_EVENT")
                .setPackage(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra("title", "Sunday service");
        ResolveInfo service = RuntimeEnvironment.getApplication().getPackageManager().resolveService(message, 0);
        assertEquals(NotificationService.class.getName(), service.serviceInfo.name);

        NotificationService notificationService = Robolectric.buildService(NotificationService.class, message)
                .create().startCommand(0, 1).get();
        assertTrue(shadowOf(notificationService).isStoppedBySelf());
    }
}
