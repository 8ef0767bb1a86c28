/*
 * Creates a wake lock at level 1, which is PowerManager.PARTIAL_WAKE_LOCK, through the
 * application's PowerManager. The lock's tag gets a "WorkManager: " prefix, and each lock and its
 * tag are recorded in the shared map o32.b.
 */
package unnamed;

import android.content.Context;
import android.os.PowerManager;

public abstract class WakeLockUtils {
    public static final String TAG = Logger.tagWithPrefix("WakeLocks");

    public static final PowerManager.WakeLock createWakeLock(Context context, String str) {
        context.getClass();
        Object systemService = context.getApplicationContext().getSystemService("power");
        systemService.getClass();
        // E.g. str "Sync" gives the tag "WorkManager: Sync".
        String tag = "WorkManager: ".concat(str);
        PowerManager.WakeLock newWakeLock = ((PowerManager) systemService).newWakeLock(1, tag);
        // The map write is synchronized on o32.a, so any other code touching o32.b must hold the
        // same monitor.
        synchronized (o32.a) {
            o32.b.put(newWakeLock, tag);
        }
        newWakeLock.getClass();
        return newWakeLock;
    }
}
