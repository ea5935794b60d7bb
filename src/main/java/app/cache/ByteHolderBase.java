package app.cache;

import java.util.Arrays;

import app.cert.ipc.CertDataStub;

/** Certificate bytes: getBytes for code 1, value for code 2. */
public abstract class ByteHolderBase extends CertDataStub {
    public int value;

    public ByteHolderBase(byte[] data) {
        this.value = Arrays.hashCode(data);
    }

    public abstract byte[] getBytes();
}
