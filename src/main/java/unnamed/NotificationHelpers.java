/*
 * Static helpers for notification work. They snooze a notification for one of two configured
 * durations, create a builder for the live text channel, and create font variation axes.
 */
package unnamed;

import android.app.Notification;
import android.app.RemoteAction;
import android.graphics.fonts.FontVariationAxis;

import com.fenbenor.app.data.Constants;
import com.fenbenor.app.live.LiveTextNotificationService;
import com.fenbenor.app.notification.NotificationHiderService;

public abstract class NotificationHelpers {
    public static void consumeRemoteAction(Object obj) {
        RemoteAction remoteAction = (RemoteAction) obj;
    }

    public static void noOp() {
    }

    /**
     * snoozeForever and snoozeLong both pass HIDE_DURATION_MS, while snoozeShort passes
     * SHOW_DURATION_MS. Each helper passes str through unchanged.
     */
    public static void snoozeForever(NotificationHiderService notificationHiderService, String str) {
        notificationHiderService.snoozeNotification(str, Constants.NotificationConfig.HIDE_DURATION_MS);
    }

    public static void snoozeShort(NotificationHiderService notificationHiderService, String str) {
        notificationHiderService.snoozeNotification(str, Constants.NotificationConfig.SHOW_DURATION_MS);
    }

    public static void snoozeLong(NotificationHiderService notificationHiderService, String str) {
        notificationHiderService.snoozeNotification(str, Constants.NotificationConfig.HIDE_DURATION_MS);
    }

    public static Notification.Builder createLiveTextBuilder(LiveTextNotificationService liveTextNotificationService) {
        // Notifications built here post to the channel id "live_text_notification", which must be
        // registered with the notification manager before they can appear.
        return new Notification.Builder(liveTextNotificationService, "live_text_notification");
    }

    public static FontVariationAxis createFontVariationAxis(String str, float f) {
        return new FontVariationAxis(str, f);
    }

    /**
     * "wght" is the OpenType tag for the weight axis, so f is the weight value.
     */
    public static FontVariationAxis createWghtAxis(float f) {
        return new FontVariationAxis("wght", f);
    }
}
