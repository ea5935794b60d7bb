/*
 * Client-side ObjectWrapper for a remote binder; it only holds that binder and returns it from
 * asBinder.
 */
package app.lib.services.common.wrapper;

import android.os.IBinder;

public class ObjectWrapperProxy implements ObjectWrapper {
    public final IBinder remote;

    public ObjectWrapperProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
