package ipc.proxy;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import ipc.support.BinderStub;

import strings.codec.runtime.StringDecoder;

/**
 * Base stub implementation to be used to implement a binder stub.
 *
 * <p>This abstract class extends the StubBase so transaction requests can be executed.
 */
public abstract class RemoteServiceStub extends BinderStub implements RemoteService {
    protected RemoteServiceStub() {
        super(StringDecoder.decode(""));
    }

    /** Returns the local implementation of the binder if it has one, otherwise a proxy to it. */
    public static RemoteService asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface iInterface = iBinder.queryLocalInterface(StringDecoder.decode(""));
        if (iInterface instanceof RemoteService) {
            return (RemoteService) iInterface;
        }
        return new RemoteServiceProxy(iBinder);
    }

    /** Answers the requests that {@link RemoteServiceProxy} sends. */
    @Override
    protected boolean onRequest(int code, Parcel parcel, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case RemoteServiceProxy.GET_SERVICE_NAME:
                String name = getName();
                reply.writeNoException();
                reply.writeString(name);
                return true;
            case RemoteServiceProxy.SET_SERVICE_ENABLED:
                boolean success = setEnabled(ParcelHelper.readBoolean(parcel));
                reply.writeNoException();
                ParcelHelper.writeBoolean(reply, success);
                return true;
            case RemoteServiceProxy.IS_SERVICE_READY:
                boolean ready = isReady();
                reply.writeNoException();
                ParcelHelper.writeBoolean(reply, ready);
                return true;
            default:
                return false;
        }
    }
}
