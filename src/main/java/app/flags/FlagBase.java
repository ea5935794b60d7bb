package app.flags;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** Base of the binder stubs: their interface, and first to see each call. */
public class FlagBase extends Binder implements IInterface {
    @Override
    public IBinder asBinder() {
        return this;
    }

    /** Answers the framework's codes; checks the token of the stub's own and returns false. */
    public boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code > LAST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(getInterfaceDescriptor());
        return false;
    }
}
