package ipc.support;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class CallbackHandler extends Handler {
    public CallbackHandler(Looper looper) {
        super(looper);
    }

    /**
     * Creates an instance with a callback.
     *
     * @param callback {@link Callback} a Callback interface to use when dispatching messages
     *     or null to do nothing. Callback object that will execute when
     *     the Message is handled.
     */
    public CallbackHandler(Looper looper, Handler.Callback callback) {
        super(looper, callback);
    }

    @Override
    public final void dispatchMessage(Message msg) {
        super.dispatchMessage(msg);
    }
}
