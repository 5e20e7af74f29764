package ipc.proxy;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import strings.codec.runtime.StringDecoder;

/**
 * Remote service proxy.
 *
 * <p>This class extends the RemoteProxyBase, proxy class for transaction requests.
 */
public final class RemoteServiceProxy extends RemoteProxyBase implements RemoteService {
    /**
     * Constructor for the remote service proxy implementation.
     *
     * @param binder Binder interface from which the transaction requests are sent.
     */
    /* package */ RemoteServiceProxy(IBinder binder) {
        super(binder,
                StringDecoder.decode(""));
    }

    /** Transaction code for setting the remote service enable value. */
    static final int SET_SERVICE_ENABLED =2;

    @Override
    public final boolean setEnabled(boolean enabled) throws RemoteException {
        Parcel request = newRequestParcel();
        ParcelHelper.writeBoolean(request, enabled);
        Parcel reply = transact(RemoteServiceProxy.SET_SERVICE_ENABLED, request);
        boolean success = ParcelHelper.readBoolean(reply);
        reply.recycle();
        return success;
    }

    /** Transaction code for retrieving the remote service name. */
    static final int GET_SERVICE_NAME =1;

    @Override
    public final String getName() throws RemoteException {
        Parcel reply = transact(RemoteServiceProxy.GET_SERVICE_NAME, newRequestParcel());
        String name = reply.readString();
        reply.recycle();
        return name;
    }

    /** Transaction code for retrieving whether the remote service is ready. */
    static final int IS_SERVICE_READY =6;

    @Override
    public final boolean isReady() throws RemoteException {
        Parcel reply = transact(RemoteServiceProxy.IS_SERVICE_READY, newRequestParcel());
        boolean ready = ParcelHelper.readBoolean(reply);
        reply.recycle();
        return ready;
    }
}
