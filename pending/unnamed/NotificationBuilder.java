/*
 * Collects notification fields for a service on a given channel and hands itself to re, which
 * builds the platform Notification. The constructor stamps the notification with the current time
 * and an audio stream type of -1, and sets priority to 0; callers fill title, text, intents and
 * lists on the public fields before calling build.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.os.Build;
import android.os.Bundle;

import java.util.ArrayList;

public final class NotificationBuilder {
    public final ArrayList actions = new ArrayList();
    public final ArrayList pendingActions = new ArrayList();
    public final ArrayList extraActions = new ArrayList();
    public CharSequence contentTitle;
    public CharSequence contentText;
    public final ArrayList invisibleActions;
    public final String channelId;
    public PendingIntent contentIntent;
    public final Service service;
    public String subText;
    public final Notification notification = new Notification();
    public int priority;
    public Bundle extras;

    /**
     * Caps text at 5120 characters: a 6000-character title comes back as its first 5120
     * characters, while null or shorter text is returned as the same object.
     */
    public static CharSequence limitCharSequence(CharSequence charSequence) {
        return (charSequence == null || charSequence.length() <= 5120) ? charSequence : charSequence.subSequence(0, 5120);
    }

    public NotificationBuilder(Service service, String str) {
        invisibleActions = new ArrayList();
        this.service = service;
        this.channelId = str;
        Notification notification = this.notification;
        notification.when = System.currentTimeMillis();
        notification.audioStreamType = -1;
        this.priority = 0;
    }

    public final Notification build() {
        Notification notificationBuild;
        // Each call creates a new re from the current field values, so later field changes only
        // show up in later builds; the platform builder held in its field d produces the result on
        // both sides of the API 26 check.
        re compatBuilder = new re(this);
        int i = Build.VERSION.SDK_INT;
        Notification.Builder builder = (Notification.Builder) compatBuilder.d;
        if (i >= 26) {
            notificationBuild = builder.build();
        } else {
            notificationBuild = builder.build();
        }
        return notificationBuild;
    }
}
