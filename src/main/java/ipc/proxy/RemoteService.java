package ipc.proxy;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Remote service that is implemented using IPC. It can be retrieved from a binder using
 * {@link RemoteServiceStub#asInterface}.
 */
public interface RemoteService extends IInterface {
    /**
     * Sets whether the service should be enabled or disabled.
     *
     * @param enable whether the service should be enabled.
     * @return the boolean returned by the service.
     * @throws RemoteException any exception happened during the request.
     */
    boolean setEnabled(boolean enable) throws RemoteException;

    /**
     * Returns the remote service name.
     *
     * @return the name of the service.
     * @throws RemoteException any exception happened during the request.
     */
    String getName() throws RemoteException;

    /**
     * Whether the service is ready.
     *
     * @return if the service is in a ready state.
     * @throws RemoteException any exception happened during the request.
     */
    boolean isReady() throws RemoteException;
}
