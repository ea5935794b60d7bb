/*
 * Binder stub for a flag provider interface. asInterface returns the local object when the binder
 * lives in this process and a FlagProviderProxy otherwise. onTransact first lets handleTransaction
 * claim the call. It then decodes codes 2 to 5 as boolean, int, long and string flag lookups, each
 * taking a name, a default and a trailing int. Code 1 unwraps an object-wrapper binder and passes
 * it to init.
 */
package app.flags;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.lib.services.common.wrapper.ObjectWrapper;
import app.lib.services.common.wrapper.ObjectWrapperProxy;

public abstract class FlagProviderStub extends FlagBase implements FlagProvider {
    public FlagProviderStub() {
        attachInterface(this, "com.google.android.gms.flags.IFlagProvider");
    }

    /**
     * A null binder yields null rather than a proxy.
     */
    public static FlagProvider asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface("com.google.android.gms.flags.IFlagProvider");
        if (local instanceof FlagProvider) {
            return (FlagProvider)local;
        }
        return new FlagProviderProxy(binder);
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (this.handleTransaction(code, data, reply, flags)) {
            return true;
        }
        switch (code) {
            default: {
                return false;
            }
            case 5: {
                // Arguments are evaluated left to right, so the Parcel is read in wire order:
                // name, default, then the trailing int.
                String stringValue = this.getStringFlagValue(data.readString(), data.readString(), data.readInt());
                reply.writeNoException();
                reply.writeString(stringValue);
                return true;
            }
            case 4: {
                long longValue = this.getLongFlagValue(data.readString(), data.readLong(), data.readInt());
                reply.writeNoException();
                reply.writeLong(longValue);
                return true;
            }
            case 3: {
                int intValue = this.getIntFlagValue(data.readString(), data.readInt(), data.readInt());
                reply.writeNoException();
                reply.writeInt(intValue);
                return true;
            }
            case 2: {
                String name = data.readString();
                // Booleans travel as ints and only 1 counts as true, so a sent value of 2 reads as
                // false.
                boolean defaultValue = data.readInt() == 1;
                // The result goes back as an int, true as 1 and false as 0.
                int booleanValue = this.getBooleanFlagValue(name, defaultValue, data.readInt()) ? 1 : 0;
                reply.writeNoException();
                reply.writeInt(booleanValue);
                return true;
            }
            // Case 1 falls out of the switch into the shared code below, while default has already
            // returned false.
            case 1: 
        }
        IBinder binder = data.readStrongBinder();
        ObjectWrapper wrapper;
        // A null binder passes null to init; a binder from this process is used directly, and any
        // other is wrapped in ObjectWrapperProxy.
        if (binder == null) {
            wrapper = null;
        } else {
            IInterface local = binder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
            wrapper = local instanceof ObjectWrapper ? (ObjectWrapper) local : new ObjectWrapperProxy(binder);
        }
        this.init(wrapper);
        reply.writeNoException();
        return true;
    }
}
