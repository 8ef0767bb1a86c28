/*
 * Runs one-time startup work for the process and tracks whether any activity is visible by
 * counting its own start and stop callbacks. onCreate publishes the instance, runs the security
 * inspection, registers lifecycle callbacks and preloads Shizuku and wireless debugging, logging a
 * preload failure instead of crashing. The inBackground flag is cleared when an activity starts
 * after a background phase.
 */
package com.fenbenor.app;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;

import com.fenbenor.app.adb.WirelessDebuggingManager;
import com.fenbenor.app.common.LogUtils;
import com.fenbenor.app.security.SecurityGate;
import com.fenbenor.app.shizuku.ShizukuHelper;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.lsposed.hiddenapibypass.HiddenApiBypass;

public final class XuanJieApplication extends Application implements Application.ActivityLifecycleCallbacks {
    /**
     * Set at the start of onCreate and never cleared; Companion.getInstance reads it.
     */
    public static XuanJieApplication instance = null;
    public static final Companion Companion = new Companion(null);
    public static final int $stable = 8;

    public boolean inBackground;
    public int startedActivityCount;

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        ++this.startedActivityCount;
        // Only the start that takes the count from 0 to 1 after a background phase clears the flag
        // and logs the return.
        if (this.inBackground && this.startedActivityCount == 1) {
            LogUtils.INSTANCE.d("XianbeiApp", "App returned to foreground");
            this.inBackground = false;
        }

    }

    @Override
    public void onActivityStopped(Activity activity) {
        --this.startedActivityCount;
        // The count reaches zero only when the last started activity stops: moving from A to B
        // starts B before A stops, so the count goes 1, 2, 1 and no background change is logged.
        if (this.startedActivityCount == 0) {
            LogUtils.INSTANCE.d("XianbeiApp", "App went to background");
            this.inBackground = true;
        }

    }

    @Override
    public void onCreate() {
        // Assigned before super.onCreate and the security check, so getInstance already works for
        // code run during the rest of startup.
        instance = this;
        super.onCreate();
        SecurityGate.INSTANCE.inspectOnStartup(this);
        if (Build.VERSION.SDK_INT >= 28) {
            // register an empty signature prefix with the hidden API exemptions
            String[] prefixes = {""};
            HiddenApiBypass.addHiddenApiExemptions(prefixes);
        }

        this.registerActivityLifecycleCallbacks(this);

        try {
            ShizukuUtils.INSTANCE.initialize();
            // Skipped if ShizukuUtils.initialize throws, because both calls share one try block.
            WirelessDebuggingManager.INSTANCE.init(this, true);
            LogUtils.INSTANCE.d("XianbeiApp", "Essential components preloaded");
        } catch (Exception e) {
            LogUtils.INSTANCE.w("XianbeiApp", "Failed to preload components", e);
        }

        LogUtils.INSTANCE.d("XianbeiApp", "Application initialized");
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        ShizukuHelper.INSTANCE.destroy();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Levels 5, 10 and 15 are Android's running-moderate, running-low and running-critical
        // trim levels and only log and request a GC; 20 is the UI-hidden level and only sets
        // inBackground. Any other level does nothing.
        switch (level) {
            case 5:
            case 10:
            case 15:
                LogUtils.INSTANCE.d("XianbeiApp", "Memory pressure level: " + level);
                System.gc();
                break;
            case 20:
                LogUtils.INSTANCE.d("XianbeiApp", "UI hidden, clearing caches");
                this.inBackground = true;
        }

    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        public final XuanJieApplication getInstance() {
            XuanJieApplication application = instance;
            if (application != null) {
                return application;
            } else {
                // Throws if onCreate has not run yet, so this must not be called before the
                // application object is created.
                Intrinsics.throwUninitializedPropertyAccessException("instance");
                throw null;
            }
        }
    }
}
