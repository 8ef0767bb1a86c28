/*
 * Backs a time-floating-window quick-settings tile through ShizukuUtils. The state lives only in
 * the in-memory flag; nothing is persisted. Both sync and post-toggle verification read it with
 * readTimeFloatingWindowState.
 */
package com.fenbenor.app.service;

import com.fenbenor.app.ShizukuUtils;
import com.fenbenor.app.common.LogUtils;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Unit;

public final class TimeFloatingWindowTileService extends BaseTileService {
    public static final int $stable = 8;
    public static final Companion Companion = new Companion(null);
    private static final String TAG = "TimeFloatingWindowTileService";
    private boolean isTimeFloatingWindowEnabled;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    @Override
    public String getServiceTag() {
        return TAG;
    }

    @Override
    public boolean getCurrentState() {
        return this.isTimeFloatingWindowEnabled;
    }

    @Override
    public void setCurrentState(boolean z) {
        this.isTimeFloatingWindowEnabled = z;
    }

    @Override
    public String getTileLabel() {
        return "时间悬浮窗";
    }

    @Override
    public Object syncSystemStateImpl(Continuation<? super Unit> continuation) {
        // The live state fully replaces the flag on every sync, with no fallback value.
        this.isTimeFloatingWindowEnabled = ShizukuUtils.INSTANCE.readTimeFloatingWindowState();
        return Unit.INSTANCE;
    }

    @Override
    public Object toggleFeatureImpl(boolean z, Continuation<? super Unit> continuation) {
        ShizukuUtils shizukuUtils = ShizukuUtils.INSTANCE;
        // On success the flag takes the requested value, and a re-read then overrides it if the
        // live state differs. For example, requesting true and reading false leaves the flag
        // false. On failure the flag is left unchanged.
        if (shizukuUtils.setTimeFloatingWindow(z)) {
            this.isTimeFloatingWindowEnabled = z;
            LogUtils.INSTANCE.i(TAG, "时间悬浮窗切换成功: " + z);
            boolean zReadTimeFloatingWindowState = shizukuUtils.readTimeFloatingWindowState();
            if (zReadTimeFloatingWindowState != z) {
                LogUtils.INSTANCE.w(TAG, "时间悬浮窗最终状态不匹配，修正UI: expected=" + z + ", actual=" + zReadTimeFloatingWindowState);
                this.isTimeFloatingWindowEnabled = zReadTimeFloatingWindowState;
            }
        } else {
            LogUtils.INSTANCE.w(TAG, "时间悬浮窗切换失败");
        }
        return Unit.INSTANCE;
    }
}
