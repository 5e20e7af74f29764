package ipc.proxy;

import android.os.IBinder;
import android.os.IInterface;

import strings.codec.runtime.StringDecoder;

/**
 * Base stub implementation to be used to implement a binder stub.
 *
 * <p>This abstract class extends the StubBase so transaction requests can be executed.
 */
public abstract class RemoteServiceStub extends StubBase implements RemoteService {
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
}
