/*
 * Tracks two permission states, Shizuku and notification access, each in a MutableStateFlow that
 * starts false and is exposed read-only. The check and request methods store a value in a flow and
 * return that same value. getPermissionStatusDescription builds its message only from values
 * stored by earlier calls. The context passed in is only checked for null.
 */
package com.fenbenor.app.manager;

import android.content.Context;

import com.fenbenor.app.shizuku.ShizukuHelper;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class PermissionManager {

    public final MutableStateFlow shizukuGranted;

    public final StateFlow shizukuPermissionFlow;

    public final MutableStateFlow notificationGranted;

    public final StateFlow notificationPermissionFlow;

    public PermissionManager(Context context) {
        context.getClass();
        MutableStateFlow shizukuState = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        this.shizukuGranted = shizukuState;
        this.shizukuPermissionFlow = FlowKt.asStateFlow(shizukuState);
        MutableStateFlow notificationState = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        this.notificationGranted = notificationState;
        this.notificationPermissionFlow = FlowKt.asStateFlow(notificationState);
    }

    /**
     * Stores true in the notification flow and returns true on every call.
     */
    public final boolean checkNotificationPermission() {
        MutableStateFlow mutableStateFlow = this.notificationGranted;
        mutableStateFlow.getClass();
        mutableStateFlow.setValue(Boolean.valueOf(true));
        return true;
    }

    /**
     * The continuation is unused, and the method returns directly without suspending. The flow
     * ends up holding the same value that is returned.
     */
    public final Object checkShizukuPermission(Continuation<? super Boolean> continuation) {
        boolean hasPermission = ShizukuHelper.INSTANCE.hasPermission();
        MutableStateFlow mutableStateFlow = this.shizukuGranted;
        mutableStateFlow.getClass();
        mutableStateFlow.setValue(Boolean.valueOf(hasPermission));
        return Boolean.valueOf(hasPermission);
    }

    public final StateFlow getNotificationPermissionState() {
        return this.notificationPermissionFlow;
    }

    /**
     * Picks one of four messages in order: both granted, only Shizuku, only notification, or
     * neither. The first test needs both flags true, so the second test is reached with Shizuku
     * true only when notification is false.
     */
    public final String getPermissionStatusDescription() {
        MutableStateFlow mutableStateFlow = this.shizukuGranted;
        boolean shizukuGrantedValue = ((Boolean) mutableStateFlow.getValue()).booleanValue();
        MutableStateFlow mutableStateFlow2 = this.notificationGranted;
        if (shizukuGrantedValue && ((Boolean) mutableStateFlow2.getValue()).booleanValue()) {
            return "所有权限已授予";
        }
        if (((Boolean) mutableStateFlow.getValue()).booleanValue()) {
            return "Shizuku权限已授予，通知权限未授予";
        }
        return ((Boolean) mutableStateFlow2.getValue()).booleanValue() ? "通知权限已授予，Shizuku权限未授予" : "权限未授予";
    }

    public final StateFlow getShizukuPermissionState() {
        return this.shizukuPermissionFlow;
    }

    public final boolean isPermissionRequired(String str) {
        str.getClass();
        // Only the exact, case-sensitive key speed_mode needs a permission; any other key returns
        // false.
        return str.equals("speed_mode");
    }

    public final Object requestShizukuPermission(Continuation<? super Boolean> continuation) {
        ShizukuHelper shizukuHelper = ShizukuHelper.INSTANCE;
        // hasPermission is read right after the request call returns, and that value is both
        // stored and returned.
        shizukuHelper.requestPermission();
        boolean hasPermission = shizukuHelper.hasPermission();
        MutableStateFlow mutableStateFlow = this.shizukuGranted;
        mutableStateFlow.getClass();
        mutableStateFlow.setValue(Boolean.valueOf(hasPermission));
        return Boolean.valueOf(hasPermission);
    }
}
