/*
 * Marker binder interface for certificate data, adding no methods to IInterface.
 */
package app.cert.ipc;

import android.os.IInterface;

public interface CertData extends IInterface {
}
