/*
 * Finds ADB wireless-debugging services advertised over mDNS on this device and hands them to a
 * caller's DiscoveryListener. startDiscovery wraps that listener in a platform discovery listener
 * and resolves each found service. It forwards a resolved service only when one of its addresses
 * belongs to a local network interface and its port is valid. activeDiscoveries maps each caller
 * listener to its platform listener so that stopDiscovery can stop the matching browse.
 */
package com.fenbenor.app.adb;

import android.content.Context;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.os.Build;
import android.util.Log;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

public final class AdbMdnsDiscovery {
    public static final AdbMdnsDiscovery INSTANCE = new AdbMdnsDiscovery();
    /**
     * Maps a caller's DiscoveryListener to the NsdManager listener built for it; an entry exists
     * only after discoverServices returned normally and until the discovery fails to start, fails
     * to stop or is stopped.
     */
    public static final Map activeDiscoveries = Collections.synchronizedMap(new HashMap());
    public static final int $stable = 0;
    /**
     * Either of the two service types can be passed to startDiscovery as serviceType.
     */
    public static final String SERVICE_TYPE_CONNECT = "_adb-tls-connect._tcp";
    public static final String SERVICE_TYPE_PAIRING = "_adb-tls-pairing._tcp";

    public final void startDiscovery(Context context, String serviceType, DiscoveryListener listener) {
        // "servicediscovery" is the NSD service name, which is why the result can be cast to
        // NsdManager.
        Object systemService = context.getSystemService("servicediscovery");
        NsdManager nsdManager = (NsdManager) systemService;
        NsdManager.DiscoveryListener mdnsListener = new NsdManager.DiscoveryListener() {
            @Override
            public void onDiscoveryStarted(String serviceType) {
                Log.d("AdbMdnsDiscovery", "Discovery started: " + serviceType);
            }

            @Override
            public void onStartDiscoveryFailed(String serviceType, int errorCode) {
                Log.e("AdbMdnsDiscovery", "Discovery start failed: " + errorCode);
                // Removing the entry first means a later stopDiscovery with this listener finds
                // nothing and does not try to stop a browse that never started.
                activeDiscoveries.remove(listener);
                listener.onDiscoveryFailed(errorCode);
            }

            @Override
            public void onStopDiscoveryFailed(String serviceType, int errorCode) {
                // The pair is forgotten even though the platform reports that the stop failed.
                activeDiscoveries.remove(listener);
            }

            @Override
            public void onDiscoveryStopped(String serviceType) {
            }

            @Override
            public void onServiceLost(NsdServiceInfo serviceInfo) {
            }

            @Override
            public void onServiceFound(NsdServiceInfo serviceInfo) {
                Log.d("AdbMdnsDiscovery", "Service found: " + serviceInfo);
                // A new resolve listener is made for each found service; if resolving fails, the
                // failure is only logged and that service is never forwarded.
                NsdManager.ResolveListener resolveListener = new NsdManager.ResolveListener() {
                    @Override
                    public void onServiceResolved(NsdServiceInfo resolvedService) {
                        Log.d("AdbMdnsDiscovery", "Service resolved: " + resolvedService);
                        if (AdbMdnsDiscovery.INSTANCE.isLocalService(resolvedService)) {
                            int port = resolvedService.getPort();
                            // Valid ports are 1 to 65535: a resolved port of 0 or 65536 is logged
                            // and dropped, while 5555 is passed to the caller.
                            if (1 > port || port >= 65536) {
                                Log.d("AdbMdnsDiscovery", "Ignoring invalid port: " + resolvedService.getPort());
                            } else {
                                listener.onServiceFound(resolvedService);
                            }
                        }
                        else {
                            Log.d("AdbMdnsDiscovery", "Ignoring non-local service");
                        }
                    }

                    @Override
                    public void onResolveFailed(NsdServiceInfo serviceInfo, int errorCode) {
                        Log.e("AdbMdnsDiscovery", "Resolve failed: " + errorCode);
                    }
                };
                nsdManager.resolveService(serviceInfo, resolveListener);
            }
        };
        try {
            // Protocol 1 is NsdManager.PROTOCOL_DNS_SD. The listener is recorded only if this call
            // returns without throwing; a throw reports -1 to the caller instead of a platform
            // error code.
            nsdManager.discoverServices(serviceType, 1, mdnsListener);
            activeDiscoveries.put(listener, mdnsListener);
        } catch (Exception e) {
            Log.e("AdbMdnsDiscovery", "Failed to start discovery", e);
            activeDiscoveries.remove(listener);
            listener.onDiscoveryFailed(-1);
        }
    }

    public final void stopDiscovery(Context context, DiscoveryListener listener) {
        Object systemService = context.getSystemService("servicediscovery");
        NsdManager nsdManager = (NsdManager) systemService;
        // The entry is removed before stopping, so it is gone even if stopServiceDiscovery throws;
        // any such exception is swallowed, and an unknown listener leaves nothing to stop.
        NsdManager.DiscoveryListener mdnsListener = (NsdManager.DiscoveryListener) activeDiscoveries.remove(listener);
        if (mdnsListener != null) {
            try {
                nsdManager.stopServiceDiscovery(mdnsListener);
            } catch (Exception e) {
            }
        }
    }

    // true when one of the service's addresses belongs to a local network interface
    private final boolean isLocalService(NsdServiceInfo serviceInfo) {
        try {
            Set serviceAddresses;
            // API 34 and above give every resolved address through getHostAddresses, skipping null
            // entries and null strings; older levels give only the single getHost address, which
            // makes a one-element or empty set.
            if (Build.VERSION.SDK_INT >= 34) {
                List<InetAddress> hostAddresses = serviceInfo.getHostAddresses();
                ArrayList addresses = new ArrayList();
                for (InetAddress address : hostAddresses) {
                    String hostAddress = address != null ? address.getHostAddress() : null;
                    if (hostAddress != null) {
                        addresses.add(hostAddress);
                    }
                }
                serviceAddresses = CollectionsKt.toSet(addresses);
            } else {
                InetAddress host = serviceInfo.getHost();
                String hostAddress2 = host != null ? host.getHostAddress() : null;
                serviceAddresses = hostAddress2 != null ? SetsKt.setOf(hostAddress2) : SetsKt.emptySet();
            }
            // An empty address set returns false without looking at interfaces, so a service that
            // resolved to no address is never treated as local.
            if (!serviceAddresses.isEmpty()) {
                Enumeration interfaces = NetworkInterface.getNetworkInterfaces();
                while (interfaces.hasMoreElements()) {
                    NetworkInterface networkInterface = (NetworkInterface) interfaces.nextElement();
                    Enumeration inetAddresses = networkInterface.getInetAddresses();
                    while (inetAddresses.hasMoreElements()) {
                        InetAddress address2 = (InetAddress) inetAddresses.nextElement();
                        String hostAddress3 = address2.getHostAddress();
                        // Addresses are matched by their exact string form, so a service counts as
                        // local only if it reports the same text as one of this device's interface
                        // addresses.
                        if (hostAddress3 != null && serviceAddresses.contains(hostAddress3)) {
                            return true;
                        }
                    }
                }
            }
            return false;
        } catch (Exception e) {
            Log.e("AdbMdnsDiscovery", "Failed to check if service is local", e);
            // Any exception, for example while listing interfaces, counts as not local, so the
            // service is ignored rather than forwarded.
            return false;
        }
    }

    /**
     * onServiceFound receives only local services with a port from 1 to 65535; onDiscoveryFailed
     * receives the platform error code, or -1 when discoverServices itself threw.
     */
    public interface DiscoveryListener {
        void onServiceFound(NsdServiceInfo serviceInfo);

        void onDiscoveryFailed(int errorCode);
    }

}
