/*
 * Static platform helpers: one builds the fallback notification channel at importance 3,
 * IMPORTANCE_DEFAULT, and one clips a rectangle out of a canvas's drawing area.
 */
package app.ui;

import android.app.NotificationChannel;
import android.graphics.Canvas;
import android.graphics.RectF;

public final class UiUtils {
    public static NotificationChannel createFallbackChannel(String description) {
        return new NotificationChannel("fcm_fallback_notification_channel", description, 3);
    }

    public static void clipOutRect(Canvas target, RectF rect) {
        target.clipOutRect(rect);
    }
}
