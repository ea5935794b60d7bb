/*
 * Marker binder interface for an object handed across binder, adding no methods.
 */
package app.lib.services.common.wrapper;

import android.os.IInterface;

public interface ObjectWrapper extends IInterface {
}
