/*
 * Responds to boot broadcasts by scheduling one background run of WirelessReconnectWorker, but
 * only when WirelessDebuggingManager.shouldAutoRestoreOnBoot returns true. The work waits for a
 * connected network and retries with exponential backoff. It is enqueued under a fixed unique
 * name, so a later boot broadcast replaces a pending request rather than adding another.
 */
package com.fenbenor.app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fenbenor.app.adb.WirelessDebuggingManager;
import com.fenbenor.app.common.LogUtils;
import com.fenbenor.app.worker.WirelessReconnectWorker;

import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.OutOfQuotaPolicy;
import androidx.work.WorkManager;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BootReceiver extends BroadcastReceiver {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultCtorMarker) {
        }
    }

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        context.getClass();
        // A null intent gives a null action, which is logged, matches neither boot action, and
        // schedules nothing.
        String action = intent != null ? intent.getAction() : null;
        LogUtils.INSTANCE.i("BootReceiver", "Received broadcast action: " + action);
        if (Intrinsics.areEqual(action, "android.intent.action.BOOT_COMPLETED") || Intrinsics.areEqual(action, "android.intent.action.QUICKBOOT_POWERON")) {
            WirelessDebuggingManager wirelessDebuggingManager = WirelessDebuggingManager.INSTANCE;
            if (!wirelessDebuggingManager.shouldAutoRestoreOnBoot(context)) {
                LogUtils.INSTANCE.i("BootReceiver", "Wireless auto-restore disabled or not activated, skipping reconnect worker");
                return;
            }
            LogUtils.INSTANCE.i("BootReceiver", "Wireless auto-restore enabled, scheduling reconnect worker...");
            Set triggers = CollectionsKt.toSet(new LinkedHashSet());
            // Only a connected network is required. The false flags and the -1 delays add no
            // condition, and the content-trigger set is empty.
            Constraints constraints = new Constraints(NetworkType.CONNECTED, false, false, false, false, -1L, -1L, triggers);
            OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(WirelessReconnectWorker.class);
            builder.setConstraints(constraints);
            // 15 s backoff, kept within 10 s .. 5 h
            builder.setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 15L, TimeUnit.SECONDS);
            // Under the backoff set above, retries wait about 15 s, then 30 s, then 60 s, and so
            // on. When the expedited quota runs out, the request still runs, as ordinary work.
            builder.setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST);
            OneTimeWorkRequest request = builder.build();
            WorkManager workManager = WorkManager.getInstance(context);
            // REPLACE cancels any unfinished work already queued under this name, so a device that
            // sends both boot actions ends up with one reconnect request.
            workManager.enqueueUniqueWork("wireless_reconnect_work", ExistingWorkPolicy.REPLACE, request).getClass();
        }
    }
}
