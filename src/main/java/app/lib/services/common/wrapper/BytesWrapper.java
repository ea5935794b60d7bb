package app.lib.services.common.wrapper;

import android.os.Binder;
import android.os.IBinder;

/** Wraps one object; queryLocalInterface on its binder finds it. */
public class BytesWrapper<T> extends Binder implements ObjectWrapper {
    public final T value;

    public BytesWrapper(T value) {
        this.value = value;
        attachInterface(this, "com.google.android.gms.dynamic.IObjectWrapper");
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
