package com.fenbenor.app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fenbenor.app.adb.WirelessDebuggingManager;
import com.fenbenor.app.common.LogUtils;
import com.fenbenor.app.worker.WirelessReconnectWorker;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import unnamed.ActivityIntentUtil;
import unnamed.CollectionUtils;
import unnamed.DefaultCtorMarker;
import unnamed.OneTimeRequest;
import unnamed.OneTimeRequestBuilder;
import unnamed.ResultKt;
import unnamed.WorkConstraints;
import unnamed.WorkContinuationImplementation;
import unnamed.WorkManagerImplementation;
import unnamed.WorkSpecData;

/**
 * After boot, schedules one reconnect worker, but only when wireless auto-restore is allowed for
 * this device state.
 */
public final class BootReceiver extends BroadcastReceiver {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion(DefaultCtorMarker defaultCtorMarker) {
        }
    }

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        context.getClass();
        // A null intent gives a null action, which matches neither action and does nothing beyond
        // logging.
        String action = intent != null ? intent.getAction() : null;
        LogUtils.INSTANCE.i("BootReceiver", "Received broadcast action: " + action);
        // Both boot actions lead to the same scheduling path.
        if (ResultKt.areEqual(action, "android.intent.action.BOOT_COMPLETED") || ResultKt.areEqual(action, "android.intent.action.QUICKBOOT_POWERON")) {
            WirelessDebuggingManager wirelessDebuggingManager = WirelessDebuggingManager.INSTANCE;
            // Nothing is enqueued when auto-restore is off.
            if (!wirelessDebuggingManager.shouldAutoRestoreOnBoot(context)) {
                LogUtils.INSTANCE.i("BootReceiver", "Wireless auto-restore disabled or not activated, skipping reconnect worker");
                return;
            }
            LogUtils.INSTANCE.i("BootReceiver", "Wireless auto-restore enabled, scheduling reconnect worker...");
            Set triggers = CollectionUtils.toSet(new LinkedHashSet());
            // The constraints use an empty content-trigger set and -1 for both trigger delays.
            WorkConstraints constraints = new WorkConstraints(2, false, false, false, false, -1L, -1L, triggers);
            OneTimeRequestBuilder builder = new OneTimeRequestBuilder(WirelessReconnectWorker.class);
            WorkSpecData workSpec = (WorkSpecData) builder.workSpec;
            workSpec.constraints = constraints;
            TimeUnit.SECONDS.getClass();
            // The flag marks the backoff as set explicitly.
            builder.backoffCriteriaSet = true;
            workSpec = (WorkSpecData) builder.workSpec;
            workSpec.backoffPolicy = 1;
            // Static read of the work spec class; the value itself is not used
            int marker = WorkSpecData.classInitMarker;
            // 15 s backoff, kept within 10 s .. 5 h
            workSpec.backoffDelayDuration = ActivityIntentUtil.coerceIn(15000L, 10000L, 18000000L);
            workSpec = (WorkSpecData) builder.workSpec;
            // The work is requested as expedited. outOfQuotaPolicy decides what happens when the
            // expedited quota is used up.
            workSpec.expedited = true;
            workSpec.outOfQuotaPolicy = 1;
            OneTimeRequest request = builder.build();
            WorkManagerImplementation workManager = WorkManagerImplementation.getInstance(context);
            List requests = Collections.singletonList(request);
            // The unique name means repeated boot broadcasts share one work chain. The
            // existing-work policy argument decides whether a pending run is kept or replaced.
            new WorkContinuationImplementation(workManager, "wireless_reconnect_work", 1, requests).enqueue().getClass();
        }
    }
}
