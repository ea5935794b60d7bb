/*
 * Computes a byte array on first request and caches it weakly, so the subclass's computeBytes runs
 * again after the garbage collector reclaims the array.
 */
package app.cache;

import java.lang.ref.WeakReference;

public abstract class LazyBytes extends ByteHolderBase {
    /**
     * Its get() returns null, so the first getBytes call always computes.
     */
    public static final WeakReference<byte[]> EMPTY_REF = new WeakReference<>(null);
    public WeakReference<byte[]> cachedBytes = EMPTY_REF;

    public LazyBytes(byte[] data) {
        super(data);
    }

    public abstract byte[] computeBytes();

    @Override
    public final byte[] getBytes() {
        byte[] bytes;
        synchronized (this) {
            bytes = this.cachedBytes.get();
            if (bytes == null) {
                bytes = computeBytes();
                this.cachedBytes = new WeakReference<>(bytes);
            }
        }
        return bytes;
    }
}
