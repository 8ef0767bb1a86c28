/*
 * Returns the manager's active Network, possibly null; getClass() makes a null manager throw
 * NullPointerException.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;

public abstract class NetworkHelper {
    public static final Network activeNetworkOf(ConnectivityManager manager) {
        manager.getClass();
        return manager.getActiveNetwork();
    }
}
