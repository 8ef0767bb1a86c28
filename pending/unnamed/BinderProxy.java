/*
 * Holds a remote IBinder, null until assigned, and returns it from asBinder.
 */
package unnamed;

import android.os.IBinder;

public final class BinderProxy implements ConnectionCallback {
    public static ConnectionCallback defaultImpl;
    public IBinder remote;

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }
}
