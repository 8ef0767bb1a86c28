/*
 * Stand-in for the notification system's snoozing (NotificationManagerService's side of
 * NotificationListenerService.snoozeNotification and getSnoozedNotifications), which Robolectric
 * lacks. A Robolectric shadow (registered in robolectric.properties) over Robolectric's own
 * listener shadow, whose active list it uses: snoozing moves a notification from the active list
 * to the snoozed one and, when its time is up on the main looper's clock, posts it back; snoozing
 * a snoozed notification again sets a new time. As the system does, the work runs on the main
 * thread and the listener hears of the removal and of the post.
 */
package stubs;

import android.os.Handler;
import android.os.Looper;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import java.util.LinkedHashMap;
import java.util.Map;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowNotificationListenerService;

@Implements(NotificationListenerService.class)
public class ShadowSnoozingListenerService extends ShadowNotificationListenerService {
    @RealObject
    private NotificationListenerService listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, StatusBarNotification> snoozed = new LinkedHashMap<>();
    private final Map<String, Runnable> reposts = new LinkedHashMap<>();

    @Implementation
    protected void snoozeNotification(String key, long durationMs) {
        handler.post(() -> {
            StatusBarNotification notification = snoozed.get(key);
            if (notification == null) {
                StatusBarNotification[] active = getActiveNotifications(new String[] {key}, 0);
                if (active.length == 0) {
                    return;
                }
                notification = active[0];
                cancelNotification(key);
                snoozed.put(key, notification);
                listener.onNotificationRemoved(notification, getCurrentRanking(), NotificationListenerService.REASON_SNOOZED);
            }
            Runnable earlier = reposts.get(key);
            if (earlier != null) {
                handler.removeCallbacks(earlier);
            }
            StatusBarNotification repost = notification;
            Runnable timeUp = () -> {
                snoozed.remove(key);
                reposts.remove(key);
                addActiveNotification(repost);
                listener.onNotificationPosted(repost, getCurrentRanking());
            };
            reposts.put(key, timeUp);
            handler.postDelayed(timeUp, durationMs);
        });
    }

    @Implementation
    protected StatusBarNotification[] getSnoozedNotifications() {
        return snoozed.values().toArray(new StatusBarNotification[0]);
    }
}
