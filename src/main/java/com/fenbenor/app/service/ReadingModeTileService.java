/*
 * Backs a reading-mode quick-settings tile through ShizukuUtils. syncSystemStateImpl reads the
 * live state into the flag and persists it with AdvancedFeatureStateManager. toggleFeatureImpl
 * applies the requested state, records it, then re-reads the live state to correct the flag.
 */
package com.fenbenor.app.service;

import android.content.Context;

import com.fenbenor.app.ShizukuUtils;
import com.fenbenor.app.common.LogUtils;
import com.fenbenor.app.utils.AdvancedFeatureStateManager;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Unit;

public final class ReadingModeTileService extends BaseTileService {
    public static final int $stable = 8;
    public static final Companion Companion = new Companion(null);
    private static final String TAG = "ReadingModeTileService";
    private boolean isReadingModeEnabled;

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
        return this.isReadingModeEnabled;
    }

    @Override
    public void setCurrentState(boolean z) {
        this.isReadingModeEnabled = z;
    }

    @Override
    public String getTileLabel() {
        return "阅读模式";
    }

    @Override
    public Object syncSystemStateImpl(Continuation<? super Unit> continuation) {
        ShizukuUtils shizukuUtils = ShizukuUtils.INSTANCE;
        // The value read becomes both the in-memory flag and the persisted state, so the two agree
        // after every sync.
        boolean zReadReadingModeState = shizukuUtils.readReadingModeState();
        this.isReadingModeEnabled = zReadReadingModeState;
        AdvancedFeatureStateManager advancedFeatureStateManager = AdvancedFeatureStateManager.INSTANCE;
        Context applicationContext = getApplicationContext();
        advancedFeatureStateManager.saveReadingModeState(applicationContext, zReadReadingModeState);
        return Unit.INSTANCE;
    }

    @Override
    public Object toggleFeatureImpl(boolean z, Continuation<? super Unit> continuation) {
        ShizukuUtils shizukuUtils = ShizukuUtils.INSTANCE;
        Context applicationContext = getApplicationContext();
        // On success both the flag and the saved state are set to the request before anything is
        // verified. A mismatch on re-read corrects only the flag. For example, requesting true and
        // reading false leaves the flag false but the saved state true. On failure neither is
        // touched.
        if (shizukuUtils.setReadingMode(applicationContext, z)) {
            this.isReadingModeEnabled = z;
            AdvancedFeatureStateManager advancedFeatureStateManager = AdvancedFeatureStateManager.INSTANCE;
            Context applicationContext2 = getApplicationContext();
            advancedFeatureStateManager.saveReadingModeState(applicationContext2, z);
            LogUtils.INSTANCE.i(TAG, "阅读模式切换成功: " + z);
            boolean zReadReadingModeState = shizukuUtils.readReadingModeState();
            if (zReadReadingModeState != z) {
                LogUtils.INSTANCE.w(TAG, "阅读模式最终状态不匹配，修正UI: expected=" + z + ", actual=" + zReadReadingModeState);
                this.isReadingModeEnabled = zReadReadingModeState;
            }
        } else {
            LogUtils.INSTANCE.w(TAG, "阅读模式切换失败");
        }
        return Unit.INSTANCE;
    }
}
