/*
 * Checks the flag provider and the certificate data stub under Robolectric. The first test stores
 * four flags in the "flags" preferences and checks that a fresh provider serves only defaults. It
 * then drives the provider through FlagProviderProxy, so each call crosses transact and the stub's
 * decoding. The second test calls a LazyBytes directly with hand-built Parcels to check the two
 * codes it answers, that its bytes are computed once, and that a wrong token is refused.
 */
package app.flags;

import static org.junit.Assert.*;

import android.content.Context;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import app.cache.LazyBytes;
import app.lib.services.common.wrapper.BytesWrapper;

@RunWith(RobolectricTestRunner.class)
public class BinderServicesTest {
    /**
     * The key name holds the boolean, name + 1 the int, name + 2 the long and name + 3 the string,
     * as in "f1"; stored picks the stored values or the defaults.
     */
    static void assertFlags(FlagProvider provider, String name, boolean stored) throws Exception {
        assertEquals(stored, provider.getBooleanFlagValue(name, false, 0));
        assertEquals(stored ? 3 : -1, provider.getIntFlagValue(name + 1, -1, 0));
        assertEquals(stored ? 4L : -1L, provider.getLongFlagValue(name + 2, -1L, 0));
        assertEquals(stored ? "on" : "off", provider.getStringFlagValue(name + 3, "off", 0));
    }

    @Test
    public void providerServesStoredFlagsOnlyAfterInit() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences(FlagProviderImpl.PREFS, 0).edit()
                .putBoolean("f", true).putInt("f1", 3).putLong("f2", 4L).putString("f3", "on").commit();
        // Repeated calls with one Context return the same instance.
        FlagProviderImpl provider = FlagProviderHolder.getProvider(context);
        assertSame(provider, FlagProviderHolder.getProvider(context));
        // asInterface gives back a local stub itself, and null for a null binder.
        assertSame(provider, FlagProviderStub.asInterface(provider));
        assertNull(FlagProviderStub.asInterface(null));
        // Before init the stored values are not visible.
        assertFlags(provider, "f", false);

        // The proxy wraps the local binder, so each call still goes through transact and exercises
        // the Parcel encoding on both sides.
        FlagProvider remote = new FlagProviderProxy(provider);
        // A null wrapper makes the provider open preferences from its own Context.
        remote.init(null);
        assertFlags(remote, "f", true);
        // Keys never stored fall back to the defaults even after init.
        assertFlags(remote, "g", false);

        // A provider with no Context reads the wrapped one
        remote = new FlagProviderProxy(new FlagProviderImpl(null));
        remote.init(new BytesWrapper<>(context));
        assertFlags(remote, "f", true);
    }

    /**
     * Returns the reply when the stub handled the code, else null.
     */
    static Parcel transact(LazyBytes cert, String token, int code) throws Exception {
        Parcel data = Parcel.obtain(), reply = Parcel.obtain();
        data.writeInterfaceToken(token);
        boolean handled = cert.transact(code, data, reply, 0);
        reply.readException();
        return handled ? reply : null;
    }

    @Test
    public void certDataServesBytesComputedOnceAndTheirValue() throws Exception {
        byte[] bytes = {1, 2, 3};
        int[] computed = {0};
        LazyBytes cert = new LazyBytes(bytes) {
            @Override
            public byte[] computeBytes() {
                computed[0]++;
                return bytes;
            }
        };
        String token = "com.google.android.gms.common.internal.ICertData";
        // Code 1 answers with a binder whose local interface is a BytesWrapper holding the very
        // array computeBytes returned.
        Object local = transact(cert, token, 1).readStrongBinder().queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
        assertSame(bytes, ((BytesWrapper<?>) local).value);
        transact(cert, token, 1);
        // The second code 1 call reuses the bytes from the first.
        assertEquals(1, computed[0]);
        // Code 2 answers with Arrays.hashCode of the bytes given to the constructor.
        assertEquals(Arrays.hashCode(bytes), transact(cert, token, 2).readInt());
        // An unknown code is left unhandled, so transact returns false.
        assertNull(transact(cert, token, 3));
        // A token other than the ICertData descriptor is rejected with SecurityException.
        assertThrows(SecurityException.class, () -> transact(cert, "other", 2));
    }
}
