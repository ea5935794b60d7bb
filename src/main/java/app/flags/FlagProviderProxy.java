/*
 * Client side of the flag protocol. Each method writes its arguments into a fresh Parcel behind
 * the interface token and transacts with the remote binder under a fixed code: 1 for init, then 2
 * to 5 for boolean, int, long and string. It reads the result from the reply. The order name,
 * default, source must match what the receiving stub reads.
 */
package app.flags;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.lib.services.common.wrapper.ObjectWrapper;

/** A remote FlagProvider: writes each call as FlagProviderStub reads it. */
public class FlagProviderProxy implements FlagProvider {
    public final IBinder remote;

    public FlagProviderProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    public Parcel start() {
        Parcel data = Parcel.obtain();
        // Must equal the descriptor the receiving side enforces; a different token makes
        // enforceInterface there throw SecurityException.
        data.writeInterfaceToken("com.google.android.gms.flags.IFlagProvider");
        return data;
    }

    /** Sends the call; returns the reply past the exception. */
    public Parcel call(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            // Flags 0 makes this a two-way call that waits for the reply.
            remote.transact(code, data, reply, 0);
            // Rethrows any exception the remote side wrote, before the caller reads a result.
            reply.readException();
            return reply;
        } finally {
            // The request Parcel is recycled whether transact succeeds or throws; the reply is
            // handed to the caller.
            data.recycle();
        }
    }

    @Override
    public void init(ObjectWrapper wrapper) throws RemoteException {
        Parcel data = start();
        // A null wrapper goes out as a null binder, and the local provider then falls back to its
        // own Context.
        data.writeStrongBinder(wrapper == null ? null : wrapper.asBinder());
        call(1, data).recycle();
    }

    @Override
    public boolean getBooleanFlagValue(String name, boolean defaultValue, int source) throws RemoteException {
        Parcel data = start();
        data.writeString(name);
        // Booleans travel as an int, 1 for true and 0 for false; the reply is read the same way,
        // so only 1 counts as true.
        data.writeInt(defaultValue ? 1 : 0);
        data.writeInt(source);
        return call(2, data).readInt() == 1;
    }

    @Override
    public int getIntFlagValue(String name, int defaultValue, int source) throws RemoteException {
        Parcel data = start();
        data.writeString(name);
        data.writeInt(defaultValue);
        data.writeInt(source);
        return call(3, data).readInt();
    }

    @Override
    public long getLongFlagValue(String name, long defaultValue, int source) throws RemoteException {
        Parcel data = start();
        data.writeString(name);
        data.writeLong(defaultValue);
        data.writeInt(source);
        return call(4, data).readLong();
    }

    @Override
    public String getStringFlagValue(String name, String defaultValue, int source) throws RemoteException {
        Parcel data = start();
        data.writeString(name);
        data.writeString(defaultValue);
        data.writeInt(source);
        return call(5, data).readString();
    }
}
