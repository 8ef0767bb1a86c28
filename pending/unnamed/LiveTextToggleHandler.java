/*
 * Reacts to a boolean toggle for a live-text notification feature through captured MutableState
 * holders, SharedPreferences, a NotificationManager and a Context. For true, it builds a
 * configuration from seven state holders and runs two permission checks. Only if both pass does it
 * write the config back into state, persist the state, start the service and mark it running. For
 * false, it stops the service and clears the running and config state. The handler keeps no state
 * of its own, so every effect shows up in the captured holders.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import androidx.compose.runtime.MutableState;

import com.fenbenor.app.live.LiveTextNotificationService;
import com.fenbenor.app.ui.pages.LiveTextNotificationPageKt;

public final class LiveTextToggleHandler implements Function1 {
    public final MutableState fallbackState;
    public final MutableState firstOptionState;
    public final MutableState secondOptionState;
    public final MutableState thirdOptionState;
    public final MutableState permissionState;
    public final MutableState contentState;
    public final MutableState overrideFlagState;
    public final NotificationManager notificationManager;
    public final PermissionRequester permissionRequester;
    public final Context context;
    public final MutableState extraState;
    public final MutableState configState;
    public final SharedPreferences preferences;
    public final MutableState runningState;

    public LiveTextToggleHandler(
            MutableState permissionState,
            MutableState contentState,
            MutableState overrideFlagState,
            MutableState fallbackState,
            MutableState firstOptionState,
            MutableState secondOptionState,
            MutableState thirdOptionState,
            MutableState extraState,
            NotificationManager notificationManager,
            PermissionRequester permissionRequester,
            Context context,
            MutableState configState,
            SharedPreferences preferences,
            MutableState runningState) {
        this.permissionState = permissionState;
        this.contentState = contentState;
        this.overrideFlagState = overrideFlagState;
        this.fallbackState = fallbackState;
        this.firstOptionState = firstOptionState;
        this.secondOptionState = secondOptionState;
        this.thirdOptionState = thirdOptionState;
        this.notificationManager = notificationManager;
        this.permissionRequester = permissionRequester;
        this.context = context;
        this.extraState = extraState;
        this.configState = configState;
        this.preferences = preferences;
        this.runningState = runningState;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a non-null Boolean, or the cast or unboxing throws.
        boolean checked = ((Boolean) obj).booleanValue();
        Context context = this.context;
        MutableState configState = this.configState;
        MutableState runningState = this.runningState;

        if (checked) {
            MutableState permissionState = this.permissionState;
            MutableState contentState = this.contentState;
            MutableState overrideFlagState = this.overrideFlagState;
            MutableState fallbackState = this.fallbackState;
            MutableState firstOptionState = this.firstOptionState;
            MutableState secondOptionState = this.secondOptionState;
            MutableState thirdOptionState = this.thirdOptionState;
            // The config is built before any permission check. If either check fails, it is
            // discarded and no state holder changes.
            LiveTextState config = LiveTextNotificationPageKt.buildLiveTextConfig(
                    permissionState, contentState, overrideFlagState, fallbackState,
                    firstOptionState, secondOptionState, thirdOptionState);

            // POST_NOTIFICATIONS is a runtime permission only from API 33. Below that level this
            // branch is skipped and the promoted-permission check decides alone.
            boolean needNotificationPermission = (Build.VERSION.SDK_INT >= 33) && !this.notificationManager.areNotificationsEnabled();
            if (needNotificationPermission) {
                // After launching the request, this call returns without touching any state, so
                // runningState keeps its previous value.
                this.permissionRequester.launch("android.permission.POST_NOTIFICATIONS");
            } else {
                boolean hasPromotedPermission = LiveTextNotificationPageKt.checkPromotedNotificationPermission(context);
                // When this check fails nothing happens at all: no request is launched and no
                // state changes.
                if (hasPromotedPermission) {
                    permissionState.setValue(config.permission);
                    contentState.setValue(config.content);
                    // The fallback is overwritten only while the override flag is off, so an
                    // explicit user choice survives enabling.
                    if (!((Boolean) overrideFlagState.getValue()).booleanValue()) {
                        fallbackState.setValue(config.fallback);
                    }
                    // Saving comes after the state writes, so the stored values include the new
                    // permission, content and, where applied, fallback.
                    LiveTextNotificationPageKt.saveLiveTextPreferences(
                            this.preferences,
                            permissionState,
                            contentState,
                            overrideFlagState,
                            fallbackState,
                            firstOptionState,
                            secondOptionState,
                            thirdOptionState,
                            this.extraState);
                    // configState and runningState are set only after the service start call
                    // returns. If that call throws, both keep their old values.
                    LiveTextNotificationPageKt.startLiveTextService(context, config);
                    configState.setValue(config);
                    runningState.setValue(Boolean.TRUE);
                }
            }
        } else {
            // Disabling skips every permission check. runningState becomes false before
            // configState is cleared to null.
            LiveTextNotificationService.Companion.stop(context);
            runningState.setValue(Boolean.FALSE);
            configState.setValue(null);
        }
        return Unit.INSTANCE;
    }
}
