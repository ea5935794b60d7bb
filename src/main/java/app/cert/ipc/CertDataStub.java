/*
 * Binder stub that answers two transaction codes from the object's byte-holder state: code 1
 * replies with the getBytes array wrapped as a binder, and code 2 replies with the int field
 * value. handleTransaction gets the first chance at every call, and any other code returns false.
 */
package app.cert.ipc;

import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.cache.ByteHolderBase;
import app.flags.FlagBase;
import app.lib.services.common.wrapper.BytesWrapper;

public abstract class CertDataStub extends FlagBase implements CertData {
    public CertDataStub() {
        attachInterface(this, "com.google.android.gms.common.internal.ICertData");
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (handleTransaction(code, data, reply, flags)) {
            return true;
        }
        switch (code) {
            case 1:
                // The cast needs this object to be a ByteHolderBase at runtime.
                IInterface wrapper = new BytesWrapper<>(((ByteHolderBase) this).getBytes());
                reply.writeNoException();
                reply.writeStrongBinder(wrapper.asBinder());
                return true;
            case 2:
                int value = ((ByteHolderBase) this).value;
                reply.writeNoException();
                reply.writeInt(value);
                return true;
            default:
                return false;
        }
    }
}
