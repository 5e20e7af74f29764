package ipc.support;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base stub implementation to be used to implement a binder stub.
 *
 * <p>This class extends the Binder class and implements {@link IInterface} so that the binder
 * itself is returned as the Binder interface.
 */
public class BinderStub extends Binder implements IInterface {
    /**
     * Constructor for a stub implementation.
     *
     * @param descriptor String identifying the class of this binder.
     */
    protected BinderStub(String descriptor) {
        this.attachInterface(this, descriptor);
    }

    /**
     * Transaction request listener.
     *
     * @param code The action to perform. This should be a number between {@link #FIRST_CALL_TRANSACTION} and {@link #LAST_CALL_TRANSACTION}.
     * @param parcel Parcel containing the data payload.
     * @param reply Parcel to write the return value of the command to.
     * @param flags Optional flags.
     * @return if the request was handled.
     * @throws RemoteException if the request fails
     */
    protected boolean onRequest(int code, Parcel parcel, Parcel reply, int flags) throws RemoteException {
        return false;
    }

    /**
     * Returns the current instance which implements {@link IInterface}.
     *
     * @return this binder interface.
     */
    @Override
    public IBinder asBinder() {
        return this;
    }

    /**
     * Transaction request listener.
     *
     * <p>Codes above {@link #LAST_CALL_TRANSACTION} are first passed to {@link Binder#onTransact};
     * for all other codes the interface token is enforced. Requests that are not handled there
     * are passed to <code>onRequest</code>.
     *
     * @param code The action to perform. This should be a number between {@link #FIRST_CALL_TRANSACTION} and {@link #LAST_CALL_TRANSACTION}.
     * @param parcel Parcel containing the data payload.
     * @param reply Parcel to write the return value of the command to.
     * @param flags Optional flags.
     * @return if the request was handled.
     * @throws RemoteException if the request fails
     */
    @Override
    public boolean onTransact(int code, Parcel parcel, Parcel reply, int flags) throws RemoteException {
        boolean handled;
        if (code > LAST_CALL_TRANSACTION) {
            // Handle the transaction if the code is out of valid transaction range
            handled = super.onTransact(code, parcel, reply, flags);
        } else {
            parcel.enforceInterface(this.getInterfaceDescriptor());
            handled = false;
        }
        return handled || this.onRequest(code, parcel, reply, flags);
    }
}
