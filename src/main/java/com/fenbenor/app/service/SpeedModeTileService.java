/*
 * Backs a speed-mode quick-settings tile by running "settings" shell commands through
 * ShizukuUtils. A toggle writes 1 or 0 to both secure speed_mode_enable and system speed_mode. The
 * state is read only from the secure key and saved with AdvancedFeatureStateManager after each
 * sync, successful toggle or correction.
 */
package com.fenbenor.app.service;

import android.content.Context;

import com.fenbenor.app.ShizukuUtils;
import com.fenbenor.app.common.LogUtils;
import com.fenbenor.app.utils.AdvancedFeatureStateManager;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.Unit;

public final class SpeedModeTileService extends BaseTileService {
    public static final int $stable = 8;
    public static final Companion Companion = new Companion(null);
    private static final String TAG = "SpeedModeTileService";
    private boolean isSpeedModeEnabled;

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
        return this.isSpeedModeEnabled;
    }

    @Override
    public void setCurrentState(boolean z) {
        this.isSpeedModeEnabled = z;
    }

    @Override
    public String getTileLabel() {
        return "极致模式";
    }

    @Override
    public Object syncSystemStateImpl(Continuation<? super Unit> continuation) {
        String strRunCommand = ShizukuUtils.INSTANCE.runCommand("settings get secure speed_mode_enable");
        // A null command result gives false. Output "1\n" trims to "1" and gives true. Any other
        // text, such as "0" or "null", gives false.
        boolean zEquals = Intrinsics.areEqual(strRunCommand != null ? StringsKt.trim((CharSequence) strRunCommand).toString() : null, "1");
        this.isSpeedModeEnabled = zEquals;
        AdvancedFeatureStateManager advancedFeatureStateManager = AdvancedFeatureStateManager.INSTANCE;
        Context applicationContext = getApplicationContext();
        advancedFeatureStateManager.saveSpeedModeState(applicationContext, zEquals);
        return Unit.INSTANCE;
    }

    @Override
    public Object toggleFeatureImpl(boolean z, Continuation<? super Unit> continuation) {
        // Both keys get the same digit; only the secure one is ever read back.
        String str = z ? "settings put secure speed_mode_enable 1" : "settings put secure speed_mode_enable 0";
        String str2 = z ? "settings put system speed_mode 1" : "settings put system speed_mode 0";
        ShizukuUtils shizukuUtils = ShizukuUtils.INSTANCE;
        // Both commands always run, even when the first one fails. The toggle counts as successful
        // only when both report success; otherwise the flag and the saved state stay unchanged.
        boolean zExecuteShellCommand = shizukuUtils.executeShellCommand(str);
        boolean zExecuteShellCommand2 = shizukuUtils.executeShellCommand(str2);
        if (zExecuteShellCommand && zExecuteShellCommand2) {
            this.isSpeedModeEnabled = z;
            AdvancedFeatureStateManager advancedFeatureStateManager = AdvancedFeatureStateManager.INSTANCE;
            Context applicationContext = getApplicationContext();
            // The saved state is written before verification, so a verified mismatch overwrites it
            // again below.
            advancedFeatureStateManager.saveSpeedModeState(applicationContext, z);
            LogUtils.INSTANCE.i(TAG, "极致模式切换成功: " + z);
            // Verification reads only the secure key, never the system key. A mismatch corrects
            // both the flag and the saved state.
            String strRunCommand = shizukuUtils.runCommand("settings get secure speed_mode_enable");
            boolean zEquals = Intrinsics.areEqual(strRunCommand != null ? StringsKt.trim((CharSequence) strRunCommand).toString() : null, "1");
            if (zEquals != z) {
                LogUtils.INSTANCE.w(TAG, "极致模式最终状态不匹配，修正UI: expected=" + z + ", actual=" + zEquals);
                this.isSpeedModeEnabled = zEquals;
                advancedFeatureStateManager.saveSpeedModeState(applicationContext, zEquals);
            }
        } else {
            LogUtils.INSTANCE.w(TAG, "极致模式切换失败");
        }
        return Unit.INSTANCE;
    }
}
