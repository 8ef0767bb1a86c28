/*
 * Client-side binder proxy. Each method packs its arguments into a pooled Parcel headed by the
 * remote interface descriptor, calls transact on the held binder with a fixed transaction code
 * and, except dispatchOneWay, checks the reply. Arguments are written in the exact order and form
 * the remote side reads them, so reordering writes or changing codes breaks the exchange. Bundles
 * travel as an int marker: 1 followed by the bundle, or 0 alone for null. All Parcels are recycled
 * in finally blocks, even when transact or readException throws.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class ShizukuServiceProxy implements ShizukuServiceInterface {
    /**
     * Remote binder that every call transacts on and that asBinder returns; it must be set before
     * any method is called.
     */
    public IBinder binder;

    /**
     * Sends the callback's binder and an optional bundle under code 12 and returns the int the
     * remote side writes. The callback must be non-null because asBinder is called on it directly,
     * unlike in attachApplication.
     */
    public final int runCommand(ConnectionCallback callback, Bundle bundle) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        try {
            data.writeInterfaceToken("moe.shizuku.server.IShizukuService");
            data.writeStrongBinder(callback.asBinder());

            if (bundle != null) {
                data.writeInt(1);
                bundle.writeToParcel(data, 0);
            } else {
                data.writeInt(0);
            }

            this.binder.transact(12, data, reply, 0);
            // readException rethrows any exception the remote side wrote, so the int below is read
            // only on success.
            reply.readException();
            return reply.readInt();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }

    /**
     * Same layout as runCommand, but sends the given binder as-is and reads back no value.
     */
    public final void registerBinder(IBinder binder, Bundle bundle) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        try {
            data.writeInterfaceToken("moe.shizuku.server.IShizukuService");
            data.writeStrongBinder(binder);

            if (bundle != null) {
                data.writeInt(1);
                bundle.writeToParcel(data, 0);
            } else {
                data.writeInt(0);
            }

            this.binder.transact(102, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * Sends one string and returns the remote int reply.
     */
    public final int checkPermission(String permission) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        try {
            data.writeInterfaceToken("moe.shizuku.server.IShizukuService");
            data.writeString(permission);

            this.binder.transact(5, data, reply, 0);
            reply.readException();
            return reply.readInt();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * Only a request Parcel is obtained: transact gets a null reply and flag 1, so nothing is read
     * back and readException is not called.
     */
    public final void dispatchOneWay(int value1, int value2, int value3, Bundle bundle) throws RemoteException {
        Parcel data = Parcel.obtain();

        try {
            data.writeInterfaceToken("moe.shizuku.server.IShizukuService");
            data.writeInt(value1);
            data.writeInt(value2);
            data.writeInt(value3);

            if (bundle != null) {
                data.writeInt(1);
                bundle.writeToParcel(data, 0);
            } else {
                data.writeInt(0);
            }

            this.binder.transact(105, data, null, 1);
        } finally {
            data.recycle();
        }
    }

    /**
     * Sends two ints in argument order and returns the remote int.
     */
    public final int getFlags(int value1, int value2) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        try {
            data.writeInterfaceToken("moe.shizuku.server.IShizukuService");
            data.writeInt(value1);
            data.writeInt(value2);

            this.binder.transact(106, data, reply, 0);
            reply.readException();
            return reply.readInt();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * Sends only the interface token and returns the reply string, which Parcel.readString may
     * give as null.
     */
    public final String getServerInfo() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        try {
            data.writeInterfaceToken("moe.shizuku.server.IShizukuService");
            this.binder.transact(9, data, reply, 0);
            reply.readException();
            return reply.readString();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * Sends command, then arg, as strings and returns the string reply.
     */
    public final String execute(String command, String arg) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        try {
            data.writeInterfaceToken("moe.shizuku.server.IShizukuService");
            data.writeString(command);
            data.writeString(arg);

            this.binder.transact(10, data, reply, 0);
            reply.readException();
            return reply.readString();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * Token-only request that returns the remote int; getVersionCode below has the same shape
     * under a different code.
     */
    public final int getUid() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        try {
            data.writeInterfaceToken("moe.shizuku.server.IShizukuService");
            this.binder.transact(4, data, reply, 0);
            reply.readException();
            return reply.readInt();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    public final int getVersionCode() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        try {
            data.writeInterfaceToken("moe.shizuku.server.IShizukuService");
            this.binder.transact(3, data, reply, 0);
            reply.readException();
            return reply.readInt();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    public final ShellSession newProcess(String[] args, String[] envp, String dir) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        ShellSession session;
        try {
            data.writeInterfaceToken("moe.shizuku.server.IShizukuService");
            data.writeStringArray(args);
            data.writeStringArray(envp);
            data.writeString(dir);
            this.binder.transact(8, data, reply, 0);
            reply.readException();

            // A null binder yields a null session. A binder living in this process returns its
            // ShellSession from queryLocalInterface, and any other binder is wrapped in a new
            // ProcessSession that holds it.
            IBinder remoteBinder = reply.readStrongBinder();
            int classId = RemoteProcessBinding.code;

            if (remoteBinder == null) {
                session = null;
            } else {
                IInterface iface = remoteBinder.queryLocalInterface("moe.shizuku.server.IRemoteProcess");
                if (iface != null && iface instanceof ShellSession) {
                    session = (ShellSession) iface;
                } else {
                    ProcessSession processSession = new ProcessSession();
                    processSession.remote = remoteBinder;
                    session = processSession;
                }
            }
        } finally {
            reply.recycle();
            data.recycle();
        }

        return session;
    }

    public final int attachApplication(ConnectionCallback callback, Bundle bundle) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        try {
            data.writeInterfaceToken("moe.shizuku.server.IShizukuService");
            // A null callback is sent as a null binder rather than failing.
            data.writeStrongBinder(callback != null ? callback.asBinder() : null);

            if (bundle != null) {
                data.writeInt(1);
                bundle.writeToParcel(data, 0);
            } else {
                data.writeInt(0);
            }

            this.binder.transact(13, data, reply, 0);
            reply.readException();
            return reply.readInt();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * Sends three ints in order and returns nothing, yet still waits for the reply so remote
     * exceptions surface.
     */
    public final void setPolicy(int value1, int value2, int value3) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        try {
            data.writeInterfaceToken("moe.shizuku.server.IShizukuService");
            data.writeInt(value1);
            data.writeInt(value2);
            data.writeInt(value3);

            this.binder.transact(107, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
