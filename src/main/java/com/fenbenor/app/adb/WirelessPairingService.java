/*
 * Foreground service that finds a wireless debugging pairing endpoint over mDNS, asks the user for
 * the six-digit code through notification reply actions, and hands the code to
 * WirelessDebuggingManager.pair. START_PAIRING resets the attempt counter and starts discovery.
 * The listener then either records the host and port and posts the input notifications, or routes
 * failures into _access$scheduleDiscoveryRetry, which stops the service once three attempts are
 * counted. INPUT_PAIRING_CODE parses the reply and starts pairing, while STOP_PAIRING and
 * onDestroy tear discovery down. Notification 2001 is the status notification and 2002 the alert,
 * and coroutines run on an IO scope owned by serviceJob.
 */
package com.fenbenor.app.adb;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import com.fenbenor.app.MainActivity;
import com.fenbenor.app.R;


import androidx.core.app.NotificationCompat;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import unnamed.DelayedInvokeCoroutine;
import unnamed.ServiceStartupCoroutine;

public final class WirelessPairingService extends Service {
    public static final int $stable = 8;
    /**
     * onStartCommand and the notification builders match these as literal strings, so a change
     * here must be repeated there.
     */
    public static final String ACTION_INPUT_PAIRING_CODE =
            "com.fenbenor.app.adb.action.INPUT_PAIRING_CODE";
    public static final String ACTION_START_PAIRING =
            "com.fenbenor.app.adb.action.START_PAIRING";
    public static final String ACTION_STOP_PAIRING =
            "com.fenbenor.app.adb.action.STOP_PAIRING";
    /**
     * The extra and reply keys are likewise repeated as literals in onStartCommand and the
     * notification builders.
     */
    public static final String EXTRA_HOST = "extra_host";
    public static final String EXTRA_PORT = "extra_port";
    public static final String KEY_PAIRING_CODE = "key_pairing_code";
    public static final Companion Companion;
    /**
     * Non-null while a discovery registration is active; startDiscovery returns early while it is
     * set, so stopDiscovery must clear it before a new search can begin.
     */
    public WirelessPairingService$startDiscovery$1 discoveryListener;
    /**
     * Target of the last found service or accepted code, written by the listener and by the
     * INPUT_PAIRING_CODE branch.
     */
    public String host;
    public int port;
    /**
     * Discovery attempts since the last START_PAIRING; startDiscovery increments it, and the
     * failure paths compare it with 3.
     */
    public int retryCount;
    /**
     * timeoutJob holds the discovery timeout coroutine and retryJob the delayed retry;
     * cancelPendingJobs cancels and clears both.
     */
    public Job timeoutJob;
    public Job retryJob;
    /**
     * Parent job of scope; cancelling it in onDestroy cancels every coroutine launched on that
     * scope.
     */
    public final CompletableJob serviceJob = JobKt.Job((Job) null);
    public final CoroutineScope scope;

    public WirelessPairingService() {
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        // Coroutines on this scope run on the IO dispatcher and share serviceJob's lifetime.
        this.scope = CoroutineScopeKt.CoroutineScope(this.serviceJob.plus(dispatcher));
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service cannot be bound and is driven only by start intents.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Channels exist only from API 26. Their ids must match the ones passed to the
        // notification builders below.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel serviceChannel = new NotificationChannel("adb_pairing_channel_high",
                    "\u65e0\u7ebf\u8c03\u8bd5\u914d\u5bf9", 4);
            serviceChannel.setDescription(
                    "\u7528\u4e8e\u641c\u7d22\u548c\u8fde\u63a5\u65e0\u7ebf\u8c03\u8bd5\u670d\u52a1");
            // The status channel has no sound or badge, while the alert channel keeps a badge and
            // vibration.
            serviceChannel.setSound(null, null);
            serviceChannel.setShowBadge(false);
            NotificationChannel alertChannel = new NotificationChannel("adb_pairing_alert_channel",
                    "\u914d\u5bf9\u63d0\u9192", 4);
            alertChannel.setShowBadge(true);
            alertChannel.enableVibration(true);
            Object notificationService = this.getSystemService("notification");
            NotificationManager notificationManager = (NotificationManager) notificationService;
            notificationManager.createNotificationChannel(serviceChannel);
            notificationManager.createNotificationChannel(alertChannel);
        }
        // Startup work is launched on the service scope, so it is cancelled together with
        // serviceJob.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ServiceStartupCoroutine(this, null, 4));
    }

    @Override
    public void onDestroy() {
        Object notificationService = this.getSystemService("notification");
        ((NotificationManager) notificationService).cancel(2002);
        // stopDiscovery cancels the timeout and retry jobs and unregisters the listener;
        // cancelling serviceJob then ends any coroutine still on the scope.
        this.stopDiscovery();
        this.serviceJob.cancel(null);
        WirelessDebuggingManager.INSTANCE.onPairingServiceStopped();
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, an intent with no action or an unknown action does nothing and reaches
        // the final return.
        String action = intent == null ? null : intent.getAction();
        if(action != null) {
            switch(action) {
                case "com.fenbenor.app.adb.action.STOP_PAIRING": {
                    Object notificationService = this.getSystemService("notification");
                    ((NotificationManager) notificationService).cancel(2002);
                    this.stopDiscovery();
                    this.stopForeground(1);
                    this.stopSelf();
                    return 2;
                }
                case "com.fenbenor.app.adb.action.START_PAIRING": {
                    // Stopping first clears discoveryListener; otherwise startDiscovery would
                    // return early while an old search is still registered.
                    this.stopDiscovery();
                    // The count is reset to 0 here, so the startDiscovery call below makes this
                    // attempt number 1.
                    this.retryCount = 0;
                    this.cancelPendingJobs();
                    Notification notification = this.buildNotification(false,
                            "\u6b63\u5728\u641c\u7d22\u65e0\u7ebf\u8c03\u8bd5\u914d\u5bf9\u670d\u52a1...", 0, null);
                    try {
                        // If startForeground throws, the fallback posts the same notification
                        // under 2001 so the status is still shown, and discovery starts either
                        // way.
                        this.startForeground(2001, notification);
                    }
                    catch(Exception exception) {
                        Log.e(
                                "WirelessPairingService",
                                "startForeground failed",
                                exception);
                        try {
                            Object notificationService = this.getSystemService("notification");
                            ((NotificationManager) notificationService).notify(2001, notification);
                        }
                        catch(Exception fallbackException) {
                            Log.e(
                                    "WirelessPairingService",
                                    "Failed to show notification fallback",
                                    fallbackException);
                        }
                    }

                    this.startDiscovery();
                    break;
                }
                case "com.fenbenor.app.adb.action.INPUT_PAIRING_CODE": {
                    Object notificationService = this.getSystemService("notification");
                    ((NotificationManager) notificationService).cancel(2002);
                    // The typed code arrives in the remote-input results under key_pairing_code;
                    // the host and port come from the extras the notification put on the intent.
                    Bundle results = androidx.core.app.RemoteInput.getResultsFromIntent(intent);
                    CharSequence enteredText = results == null ? null : results.getCharSequence("key_pairing_code");
                    String enteredCode = enteredText == null ? null : enteredText.toString();
                    int targetPort = intent.getIntExtra("extra_port", 0);
                    String targetHost = intent.getStringExtra("extra_host");
                    // A missing host falls back to loopback, but a missing port reads as 0 and is
                    // rejected below.
                    if(targetHost == null) {
                        targetHost = "127.0.0.1";
                    }

                    String digits;
                    if(enteredCode != null) {
                        // keep only the digits of the entered code
                        StringBuilder builder = new StringBuilder();
                        int length = enteredCode.length();
                        for(int index = 0; index < length; index++) {
                            char current = enteredCode.charAt(index);
                            if(Character.isDigit(current)) {
                                builder.append(current);
                            }
                        }
                        // Only the first six digits are kept: a reply of "12 34-5678" becomes
                        // "12345678" and then "123456".
                        digits = StringsKt.take(builder.toString(), 6);
                    }
                    else {
                        digits = null;
                    }
                    // A missing reply becomes an empty string, which fails the length check.
                    String pairingCode = digits == null ? "" : digits;
                    // Pairing starts only with exactly six digits and a positive port; the host
                    // and port are stored before WirelessDebuggingManager.pair is called with this
                    // service.
                    if(pairingCode.length() == 6 && targetPort > 0) {
                        this.host = targetHost;
                        this.port = targetPort;
                        Object pairingNotificationService = this.getSystemService("notification");
                        ((NotificationManager) pairingNotificationService).notify(2001,
                                this.buildNotification(false, "\u6b63\u5728\u914d\u5bf9\uff0c\u8bf7\u7a0d\u5019..."
                                        , 0, null));
                        WirelessDebuggingManager.INSTANCE.pair(this, pairingCode,
                                targetHost, targetPort);
                    }
                    else {
                        // Otherwise the status notification is posted again with the input action
                        // so the user can retry; when targetPort is 0, it carries no host or port
                        // extras.
                        Object retryNotificationService = this.getSystemService("notification");
                        ((NotificationManager) retryNotificationService).notify(2001,
                                this.buildNotification(true, "\u8bf7\u8f93\u51656\u4f4d\u914d\u5bf9\u7801", targetPort, targetHost));
                    }
                }
            }
        }

        return 2;
    }

    /**
     * Fields that are already null are skipped, so calling this again does nothing further.
     */
    public final void cancelPendingJobs() {
        Job timeout = this.timeoutJob;
        if(timeout != null) {
            timeout.cancel(null);
        }

        this.timeoutJob = null;
        Job retry = this.retryJob;
        if(retry != null) {
            retry.cancel(null);
        }

        this.retryJob = null;
    }

    /**
     * Builds the status notification on the status channel. Tapping it opens MainActivity, its
     * cancel action sends STOP_PAIRING to this service, and withInput adds a reply action that
     * sends the typed code with INPUT_PAIRING_CODE.
     */
    public final Notification buildNotification(boolean withInput, String text,
            int targetPort, String targetHost) {
        Intent openIntent = new Intent(this, MainActivity.class);
        openIntent.setFlags(0x20000000);
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0,
                openIntent, 201326592);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this,
                "adb_pairing_channel_high");
        builder.setSmallIcon(R.mipmap.ic_launcher);
        builder.setContentTitle("\u65e0\u7ebf\u8c03\u8bd5\u914d\u5bf9");
        builder.setContentText(text);
        builder.setPriority(1);
        builder.setCategory("service");
        builder.setContentIntent(contentIntent);
        // Ongoing, so the user cannot swipe it away.
        builder.setOngoing(true);
        Intent stopIntent = new Intent(this, WirelessPairingService.class);
        stopIntent.setAction("com.fenbenor.app.adb.action.STOP_PAIRING");
        int sdk = Build.VERSION.SDK_INT;
        NotificationCompat.Action cancelAction = new NotificationCompat.Action.Builder(android.R.drawable.ic_menu_close_clear_cancel
                , "\u53d6\u6d88", PendingIntent.getService(this, 0, stopIntent
                , sdk < 0x1F ? 0x8000000 : 201326592)).build();
        builder.addAction(cancelAction);
        if(withInput) {
            androidx.core.app.RemoteInput remoteInput = pairingCodeInput();
            Intent inputIntent = new Intent(this, WirelessPairingService.class);
            inputIntent.setAction("com.fenbenor.app.adb.action.INPUT_PAIRING_CODE");
            // Host and port extras are attached only for a positive port, which is what the input
            // branch of onStartCommand needs before it will pair.
            if(targetPort > 0) {
                inputIntent.putExtra("extra_host", targetHost);
                inputIntent.putExtra("extra_port", targetPort);
            }

            PendingIntent inputPendingIntent = PendingIntent.getService(
                    this,
                    0,
                    inputIntent,
                    sdk >= 0x1F ? 0xA000000 : 0x8000000);
            NotificationCompat.Action.Builder inputAction = new NotificationCompat.Action.Builder(android.R.drawable.ic_menu_send
                    , "\u8f93\u5165\u914d\u5bf9\u7801", inputPendingIntent);
            inputAction.addRemoteInput(remoteInput);
            builder.addAction(inputAction.build());
        }

        return builder.build();
    }

    /**
     * Starts one mDNS search and arms the timeout coroutine; it does nothing while a listener is
     * registered.
     */
    public final void startDiscovery() {
        if(this.discoveryListener != null) {
            return;
        }

        // The attempt is counted before registering, so the value the failure handlers see
        // includes it.
        ++this.retryCount;
        this.cancelPendingJobs();
        PairingDiscoveryTimeoutCoroutine timeout = new PairingDiscoveryTimeoutCoroutine(this);
        this.timeoutJob = BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, timeout);
        WirelessPairingService$startDiscovery$1 listener = this.discoveryListener =
                new WirelessPairingService$startDiscovery$1(this);
        // This searches for the mDNS service type used for ADB wireless pairing, and results
        // arrive on the listener.
        AdbMdnsDiscovery.INSTANCE.startDiscovery(this, "_adb-tls-pairing._tcp"
                , listener);
    }

    /**
     * The pending jobs are cancelled even when no listener is registered; clearing
     * discoveryListener lets the next startDiscovery proceed.
     */
    public final void stopDiscovery() {
        this.cancelPendingJobs();
        WirelessPairingService$startDiscovery$1 listener = this.discoveryListener;
        if(listener != null) {
            AdbMdnsDiscovery.INSTANCE.stopDiscovery(this, listener);
            this.discoveryListener = null;
        }
    }

    /**
     * Builds the alert posted when a service is found, on the alert channel. It cancels itself
     * when tapped, and its reply intent always includes the found host and port.
     */
    public static final Notification _access$createAlertNotification(WirelessPairingService service,
            String text, String targetHost, int targetPort) {
        Intent openIntent = new Intent(service, MainActivity.class);
        openIntent.setFlags(0x20000000);
        PendingIntent contentIntent = PendingIntent.getActivity(service, 0, openIntent, 201326592);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(service, "adb_pairing_alert_channel");
        builder.setSmallIcon(R.mipmap.ic_launcher);
        builder.setContentTitle("\u5df2\u627e\u5230\u914d\u5bf9\u670d\u52a1");
        builder.setContentText(text);
        builder.setPriority(1);
        builder.setCategory("msg");
        builder.setContentIntent(contentIntent);
        builder.setDefaults(-1);
        builder.setAutoCancel(true);
        androidx.core.app.RemoteInput remoteInput = pairingCodeInput();
        Intent inputIntent = new Intent(service, WirelessPairingService.class);
        inputIntent.setAction("com.fenbenor.app.adb.action.INPUT_PAIRING_CODE");
        inputIntent.putExtra("extra_host", targetHost);
        inputIntent.putExtra("extra_port", targetPort);
        // Request code 1 keeps this PendingIntent separate from the status notification's input
        // action, which uses request code 0 with the same action, so each keeps its own extras.
        PendingIntent inputPendingIntent = PendingIntent.getService(
                service,
                1,
                inputIntent,
                Build.VERSION.SDK_INT >= 0x1F ? 0xA000000 : 0x8000000);
        NotificationCompat.Action.Builder inputAction = new NotificationCompat.Action.Builder(android.R.drawable.ic_menu_send
                , "\u8f93\u5165\u914d\u5bf9\u7801", inputPendingIntent);
        inputAction.addRemoteInput(remoteInput);
        NotificationCompat.Action action = inputAction.build();
        builder.addAction(action);
        return builder.build();
    }

    /** The reply field of the "输入配对码" action; its text arrives under key_pairing_code. */
    private static androidx.core.app.RemoteInput pairingCodeInput() {
        return new androidx.core.app.RemoteInput.Builder("key_pairing_code").setLabel("6\u4f4d\u914d\u5bf9\u7801").build();
    }

    /**
     * Reorders the arguments for buildNotification, which takes withInput first and the port
     * before the host.
     */
    public static final Notification access$createNotification(
            WirelessPairingService service, String text, boolean withInput,
            String targetHost, int targetPort) {
        return service.buildNotification(withInput, text, targetPort, targetHost);
    }

    public static final AdbMdnsDiscovery.DiscoveryListener access$getDiscoveryListener$p(
            WirelessPairingService service) {
        return service.discoveryListener;
    }

    /**
     * Handles a failed discovery attempt. It always stops discovery first, which also clears
     * discoveryListener, so a later startDiscovery is not skipped.
     */
    public static final void _access$scheduleDiscoveryRetry(WirelessPairingService service,
            String reason) {
        service.stopDiscovery();
        int attempts = service.retryCount;
        // Once three attempts are counted, the status notification shows the reason, the manager
        // gets the same message, and the service stops.
        if(attempts >= 3) {
            String message = reason + "\uff0c\u8bf7\u91cd\u8bd5";
            Object notificationService = service.getSystemService("notification");
            ((NotificationManager) notificationService).notify(2001,
                    service.buildNotification(false, message, 0, null));
            WirelessDebuggingManager.INSTANCE.onPairingError(message);
            service.stopSelf();
            return;
        }

        Object notificationService = service.getSystemService("notification");
        ((NotificationManager) notificationService).notify(2001, service.buildNotification(false,
                new StringBuilder().append(reason).append("\uff0c\u6b63\u5728\u91cd\u8bd5\uff08")
                        .append(service.retryCount).append("/3\uff09...").toString(),
                0, null));
        // The delay is the attempt count in seconds: after attempt 1 the text shows 1 against 3
        // and the job waits 1000 ms; after attempt 2 it waits 2000 ms.
        service.retryJob = BuildersKt.launch(service.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new DelayedInvokeCoroutine(attempts * 1000L, service, 1));
    }

    static {
        Companion = new Companion(null);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {}
    }
}
