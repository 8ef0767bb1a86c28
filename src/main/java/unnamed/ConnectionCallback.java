/*
 * A Binder interface that reports a connection with its IBinder, and a later death.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public interface ConnectionCallback extends IInterface {
    void connected(IBinder binder);

    void died();
}
