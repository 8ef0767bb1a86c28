/*
 * Discovery listener that the pairing service registers, which reports back into that service's
 * fields and notifications. A failure either ends the service once three attempts are counted or
 * hands off to the service's retry scheduler. A found service with a usable address is recorded as
 * the pairing target. Discovery and its pending jobs are then ended, the user is asked for the
 * code through both the status notification and an alert, and WirelessDebuggingManager is
 * informed.
 */
package com.fenbenor.app.adb;

import android.app.NotificationManager;
import android.net.nsd.NsdServiceInfo;
import android.os.Build;
import android.util.Log;

import java.net.InetAddress;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class WirelessPairingService$startDiscovery$1 implements AdbMdnsDiscovery.DiscoveryListener {
    public final WirelessPairingService service;

    public WirelessPairingService$startDiscovery$1(WirelessPairingService service) {
        this.service = service;
    }

    @Override
    public void onDiscoveryFailed(int errorCode) {
        Log.e("WirelessPairingService", "Discovery failed: " + errorCode);
        WirelessPairingService service = this.service;
        // Timeout and retry jobs are cancelled first, so neither acts on top of this failure.
        service.cancelPendingJobs();
        // startDiscovery increments retryCount on each attempt, so a value of 3 means the third
        // counted attempt has just failed.
        if(service.retryCount >= 3) {
            String message = "\u641C\u7D22\u914D\u5BF9\u670D\u52A1\u5931\u8D25\uFF08\u4EE3\u7801 " + errorCode + "\uFF09\uFF0C\u8BF7\u91CD\u8BD5";
            Object notificationService = service.getSystemService("notification");
            ((NotificationManager)notificationService).notify(2001, service.buildNotification(false, message, 0, null));
            WirelessDebuggingManager.INSTANCE.onPairingError(message);
            service.stopSelf();
        }
        else {
            WirelessPairingService._access$scheduleDiscoveryRetry(service, "\u641C\u7D22\u914D\u5BF9\u670D\u52A1\u5931\u8D25\uFF08\u4EE3\u7801 " + errorCode + "\uFF09");
        }
    }

    @Override
    public void onServiceFound(NsdServiceInfo info) {
        Log.d("WirelessPairingService", "Pairing service found: " + info);
        String address = null;
        // API 34 and later report a list of host addresses, of which the first is used; older
        // versions read the single resolved host.
        if(Build.VERSION.SDK_INT >= 34) {
            List<InetAddress> hostAddresses = info.getHostAddresses();
            InetAddress firstAddress = CollectionsKt.firstOrNull(hostAddresses);
            if(firstAddress != null) {
                address = firstAddress.getHostAddress();
            }
        }
        else {
            InetAddress hostAddress = info.getHost();
            if(hostAddress != null) {
                address = hostAddress.getHostAddress();
            }
        }

        int foundPort = info.getPort();
        // A service with no address is ignored, and discovery keeps running.
        if(address != null) {
            WirelessPairingService service = this.service;
            service.host = address;
            service.port = foundPort;
            service.cancelPendingJobs();
            // stopDiscovery also clears discoveryListener, so a later startDiscovery is not
            // skipped.
            service.stopDiscovery();
            Object notificationService = service.getSystemService("notification");
            NotificationManager notificationManager = (NotificationManager)notificationService;
            notificationManager.notify(2001, WirelessPairingService.access$createNotification(service, "\u5DF2\u627E\u5230\u670D\u52A1\uFF0C\u8BF7\u70B9\u51FB\u8F93\u5165\u914D\u5BF9\u7801", true, service.host, service.port));
            // The status notification (2001) gets the input action with this host and port; the
            // separate alert (2002) carries the same target.
            notificationManager.notify(2002, WirelessPairingService._access$createAlertNotification(service, "\u8BF7\u8F93\u5165\u914D\u5BF9\u7801", address, foundPort));
            WirelessDebuggingManager.INSTANCE.onPairingServiceFound(address, foundPort);
        }
    }
}
