/*
 * Holds a notification action's icon, title, intent, extras, remote inputs and two flags. The
 * constructor also finds the icon's type and, when that type is 2, stores the icon's resource id
 * in mIconResId.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.core.graphics.drawable.IconCompat;

import java.lang.reflect.InvocationTargetException;

public final class NotificationActionCompat {
    public final Bundle mExtras;
    public final xd1[] mRemoteInputs;
    public IconCompat mIcon;
    public final boolean mShowsUserInterface;
    public final PendingIntent actionIntent;
    public boolean mAllowGeneratedReplies = true;
    public int mIconResId;
    public final CharSequence title;

    public NotificationActionCompat(IconCompat icon, CharSequence title, PendingIntent intent, Bundle extras, xd1[] inputs, boolean canSendBeTrampoline, boolean showsUserInterface) {
        this.mIcon = icon;
        if (icon != null) {
            int type = icon.a;
            // A type of -1 is resolved from the wrapped object in icon.b, through u4.n from API 28
            // or a reflective getType call below it. Each reflection failure is logged and leaves
            // type at -1.
            if (type == -1) {
                // type not cached yet, ask the platform icon
                Object iconObj = icon.b;
                if (Build.VERSION.SDK_INT >= 28) {
                    type = u4.n(iconObj);
                } else {
                    try {
                        type = (Integer) iconObj.getClass().getMethod("getType", null).invoke(iconObj, null);
                    } catch (IllegalAccessException e) {
                        Log.e("IconCompat", "Unable to get icon type " + iconObj, e);
                        type = -1;
                    } catch (InvocationTargetException e) {
                        Log.e("IconCompat", "Unable to get icon type " + iconObj, e);
                        type = -1;
                    } catch (NoSuchMethodException e) {
                        Log.e("IconCompat", "Unable to get icon type " + iconObj, e);
                        type = -1;
                    }
                }
            }
            // Only type 2 sets mIconResId. Any other type, including an unresolved -1, leaves it
            // at its default of 0.
            if (type == 2) {
                this.mIconResId = icon.b();
            }
        }
        this.title = k41.b(title);
        this.actionIntent = intent;
        this.mExtras = extras;
        this.mRemoteInputs = inputs;
        this.mShowsUserInterface = showsUserInterface;
        // The field's true default is replaced by this argument on every construction.
        this.mAllowGeneratedReplies = canSendBeTrampoline;
    }
}
