package ipc.proxy;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base proxy class for IPC implementations.
 */
public class RemoteProxyBase implements IInterface {
    private final String descriptor;
    private final IBinder binder;

    protected RemoteProxyBase(IBinder binder, String descriptor) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    /**
     * Creates a new request {@link Parcel} with the interface token attached to it.
     *
     * @return Parcel with the interface token attached.
     */
    protected final Parcel newRequestParcel() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(descriptor);
        return parcel;
    }

    /** Returns the Binder interface proxied by this implementation. */
    @Override
    public IBinder asBinder() {
        return binder;
    }

    /**
     * Transacts a request.
     *
     * <p>The request {@link Parcel} is always recycled. The reply {@link Parcel} is recycled only
     * if a {@link RuntimeException} is thrown; otherwise the caller must recycle it.
     *
     * @param transactCode Transact code for the request.
     * @param parcel Request data to be sent in the request.
     * @return Reply result.
     * @throws RemoteException when a transaction exception occurs
     */
    protected final Parcel transact(int transactCode, Parcel parcel) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            binder.transact(transactCode, parcel, reply, 0);
            reply.readException();
            return reply;
        } catch (RuntimeException rpcException) {
            reply.recycle();
            throw rpcException;
        } finally {
            parcel.recycle();
        }
    }
}
