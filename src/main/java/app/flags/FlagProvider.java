/*
 * Flag lookup service spoken over binder: init hands over an ObjectWrapper, then each getter
 * fetches one named value of its type, falling back to the caller's default when none is found.
 */
package app.flags;

import android.os.IInterface;
import android.os.RemoteException;

import app.lib.services.common.wrapper.ObjectWrapper;

public interface FlagProvider extends IInterface {
    void init(ObjectWrapper wrapper) throws RemoteException;

    boolean getBooleanFlagValue(String name, boolean defaultValue, int source) throws RemoteException;

    int getIntFlagValue(String name, int defaultValue, int source) throws RemoteException;

    long getLongFlagValue(String name, long defaultValue, int source) throws RemoteException;

    String getStringFlagValue(String name, String defaultValue, int source) throws RemoteException;
}
