/*
 * Backs a quick-settings tile that keeps the screen on by writing the system screen-off timeout
 * through ShizukuUtils. Enabling first stores the current timeout with AdvancedFeatureStateManager
 * and then writes Integer.MAX_VALUE milliseconds. Disabling reads that stored value back, restores
 * it and clears it, so the cache holds a value while the override is in effect and after a failed
 * restore. The boolean flag tracks what was last applied or read; syncSystemStateImpl refreshes it
 * from the live timeout. A click launches an ActionSuspendLambda on the service scope when Shizuku
 * is ready, and otherwise opens the app's launcher activity.
 */
package com.fenbenor.app.service;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.fenbenor.app.ShizukuUtils;
import com.fenbenor.app.common.LogUtils;
import com.fenbenor.app.utils.AdvancedFeatureStateManager;

import unnamed.ActionSuspendLambda;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;
import kotlin.Unit;

public final class KeepScreenOnTileService extends BaseTileService {
    public static final int $stable = 8;
    public static final Companion Companion = new Companion(null);
    /**
     * 30000 ms, or 30 seconds. It stands in for a timeout that cannot be read, and it is the
     * restore target when no original value is cached or restoring the cached one fails.
     */
    private static final long DEFAULT_TIMEOUT_VALUE = 30000;
    /**
     * 2147483647 ms, about 24.8 days, written as the "never time out" value; it is stored as a
     * long so it passes straight to setScreenOffTimeout.
     */
    private static final long NEVER_TIMEOUT_VALUE = Integer.MAX_VALUE;
    private static final String TAG = "KeepScreenOnTileService";
    /**
     * True only after a successful enable, an already-never timeout, or a sync that finds one;
     * each failure path leaves it unchanged.
     */
    private boolean isKeepScreenOnEnabled;
    public final Mutex toggleMutex = MutexKt.Mutex(false);

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    /**
     * Static bridges that let code outside this class call the private enable and disable methods
     * on a given service instance.
     */
    public static final Object access$disableKeepScreenOn(KeepScreenOnTileService service, Continuation<? super Unit> continuation) {
        return service.disableKeepScreenOn(continuation);
    }

    public static final Object access$enableKeepScreenOn(KeepScreenOnTileService service, Continuation<? super Unit> continuation) {
        return service.enableKeepScreenOn(continuation);
    }

    @Override
    public String getServiceTag() {
        return TAG;
    }

    @Override
    public boolean getCurrentState() {
        return this.isKeepScreenOnEnabled;
    }

    @Override
    public void setCurrentState(boolean z) {
        this.isKeepScreenOnEnabled = z;
    }

    /**
     * Picks the restore target in order: the cached original timeout, otherwise 30000 ms. The flag
     * is cleared only when some write succeeds. For example, a cached 60000 is written first; if
     * that fails, 30000 is tried and the cache is cleared on success; if both fail, the cache and
     * the flag are left as they were.
     */
    private final Object disableKeepScreenOn(Continuation<? super Unit> continuation) {
        AdvancedFeatureStateManager stateManager = AdvancedFeatureStateManager.INSTANCE;
        Context applicationContext = getApplicationContext();
        Long originalTimeout = stateManager.getOriginalScreenOffTimeout(applicationContext);
        // With no cached value the target is already 30000, so the fallback below retries the same
        // value a second time.
        long targetTimeout = originalTimeout != null ? originalTimeout.longValue() : DEFAULT_TIMEOUT_VALUE;
        LogUtils.INSTANCE.d(TAG, "关闭不锁屏 - 原始值: " + originalTimeout + "ms, 目标值: " + targetTimeout + "ms");
        ShizukuUtils shizukuUtils = ShizukuUtils.INSTANCE;
        if (shizukuUtils.setScreenOffTimeout(targetTimeout, true)) {
            Context applicationContext2 = getApplicationContext();
            // The result of clearing the cache is only logged; the flag is cleared whether or not
            // the clear succeeded.
            boolean cacheCleared = stateManager.clearOriginalScreenOffTimeout(applicationContext2);
            this.isKeepScreenOnEnabled = false;
            LogUtils.INSTANCE.i(TAG, "不锁屏功能关闭成功，已恢复 screen_off_timeout: " + targetTimeout + "ms, 缓存清除: " + cacheCleared);
        } else {
            LogUtils.INSTANCE.w(TAG, "恢复 screen_off_timeout 失败，尝试兜底方案");
            // Only when a cached value exists is it cleared after the fallback succeeds, because
            // the timeout is no longer the cached value.
            if (originalTimeout != null) {
                if (shizukuUtils.setScreenOffTimeout(DEFAULT_TIMEOUT_VALUE, true)) {
                    Context applicationContext2 = getApplicationContext();
                    stateManager.clearOriginalScreenOffTimeout(applicationContext2);
                    this.isKeepScreenOnEnabled = false;
                    LogUtils.INSTANCE.w(TAG, "使用兜底方案恢复成功，已设置为默认 30 秒");
                } else {
                    // Keep the cached original value so a later attempt can still restore it
                    LogUtils.INSTANCE.e(TAG, "兜底方案也失败，请检查 Shizuku 权限，保留原值缓存");
                }
            } else if (shizukuUtils.setScreenOffTimeout(DEFAULT_TIMEOUT_VALUE, true)) {
                this.isKeepScreenOnEnabled = false;
                LogUtils.INSTANCE.w(TAG, "无原值缓存，兜底方案恢复成功，已设置为默认 30 秒");
            } else {
                LogUtils.INSTANCE.e(TAG, "无原值缓存且兜底方案失败，请检查 Shizuku 权限");
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Reads the current timeout, using 30000 when it cannot be read, saves it, and only then
     * writes the never value. If the save fails, the override is never applied, so nothing is left
     * without a value to restore.
     */
    private final Object enableKeepScreenOn(Continuation<? super Unit> continuation) {
        ShizukuUtils shizukuUtils = ShizukuUtils.INSTANCE;
        Long screenOffTimeout = shizukuUtils.getScreenOffTimeout();
        long currentTimeout = screenOffTimeout != null ? screenOffTimeout.longValue() : DEFAULT_TIMEOUT_VALUE;
        LogUtils.INSTANCE.d(TAG, "开启不锁屏 - 当前超时时间: " + currentTimeout + "ms");
        // Skipping the save here keeps an earlier cached original from being overwritten with the
        // never value, which a later disable would otherwise restore.
        if (shizukuUtils.isNeverTimeout(Long.valueOf(currentTimeout))) {
            LogUtils.INSTANCE.d(TAG, "已是永不超时状态，无需重复设置");
            this.isKeepScreenOnEnabled = true;
            return Unit.INSTANCE;
        }
        AdvancedFeatureStateManager stateManager = AdvancedFeatureStateManager.INSTANCE;
        Context applicationContext = getApplicationContext();
        if (!stateManager.saveOriginalScreenOffTimeout(applicationContext, currentTimeout)) {
            LogUtils.INSTANCE.w(TAG, "保存原始 screen_off_timeout 值失败，放弃开启操作");
            return Unit.INSTANCE;
        }
        LogUtils.INSTANCE.d(TAG, "已保存原始 screen_off_timeout 值: " + currentTimeout + "ms");
        if (!shizukuUtils.setScreenOffTimeout(NEVER_TIMEOUT_VALUE, true)) {
            LogUtils.INSTANCE.w(TAG, "设置永不超时失败，开始回滚操作");
            // The rollback writes back the value just read, with the second argument false. The
            // cache is cleared whatever the rollback returns, and the flag stays unchanged.
            boolean rolledBack = shizukuUtils.setScreenOffTimeout(currentTimeout, false);
            Context applicationContext2 = getApplicationContext();
            stateManager.clearOriginalScreenOffTimeout(applicationContext2);
            if (rolledBack) {
                LogUtils.INSTANCE.i(TAG, "回滚成功，已恢复原始 screen_off_timeout: " + currentTimeout + "ms");
            } else {
                LogUtils.INSTANCE.e(TAG, "回滚失败，系统状态可能不一致");
            }
            return Unit.INSTANCE;
        }
        this.isKeepScreenOnEnabled = true;
        LogUtils.INSTANCE.i(TAG, "不锁屏功能开启成功，已设置为永不超时");
        return Unit.INSTANCE;
    }

    @Override
    public String getTileLabel() {
        return "不锁屏";
    }

    @Override
    public boolean checkShizukuPermission() {
        return ShizukuUtils.INSTANCE.isShizukuReady();
    }

    @Override
    public Object syncSystemStateImpl(Continuation<? super Unit> continuation) {
        ShizukuUtils shizukuUtils = ShizukuUtils.INSTANCE;
        Long screenOffTimeout = shizukuUtils.getScreenOffTimeout();
        long jLongValue = screenOffTimeout != null ? screenOffTimeout.longValue() : DEFAULT_TIMEOUT_VALUE;
        this.isKeepScreenOnEnabled = shizukuUtils.isNeverTimeout(Long.valueOf(jLongValue));
        LogUtils.INSTANCE.d(TAG, "当前状态 - screen_off_timeout: " + jLongValue + "ms, 不锁屏: " + this.isKeepScreenOnEnabled);
        return Unit.INSTANCE;
    }

    @Override
    public Object toggleFeatureImpl(boolean z, Continuation<? super Unit> continuation) {
        // The argument is the requested target state, not the current one.
        if (z) {
            return enableKeepScreenOn(continuation);
        }
        return disableKeepScreenOn(continuation);
    }

    @Override
    public void onClick() {
        LogUtils.INSTANCE.d(getServiceTag(), getTileLabel() + "磁贴被点击");
        // Checking Shizuku readiness first means no coroutine is launched when it is unavailable.
        if (!checkShizukuPermission()) {
            LogUtils.INSTANCE.w(getServiceTag(), "Shizuku不可用，跳转到应用主界面");
            openMainApp();
        } else {
            BuildersKt.launch(getServiceScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ActionSuspendLambda(this, null));
        }
    }

    @Override
    public void openMainApp() {
        try {
            // A null launch intent makes this do nothing; any exception from building or starting
            // the PendingIntent is caught and logged.
            Intent launchIntentForPackage = getPackageManager().getLaunchIntentForPackage(getPackageName());
            if (launchIntentForPackage != null) {
                // Intent.FLAG_ACTIVITY_NEW_TASK
                launchIntentForPackage.addFlags(268435456);
                // PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT
                PendingIntent activity = PendingIntent.getActivity(this, 0, launchIntentForPackage, 201326592);
                startActivityAndCollapse(activity);
                LogUtils.INSTANCE.i(TAG, "启动应用主界面");
            }
        } catch (Exception e10) {
            LogUtils.INSTANCE.e(TAG, "启动应用主界面失败", e10);
        }
    }
}
