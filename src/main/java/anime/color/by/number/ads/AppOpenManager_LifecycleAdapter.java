/*
 * Routes process lifecycle events to AppOpenManager, and only a non-onAny ON_START event calls
 * onStart. When a MethodCallsLogger is supplied, its approveCall must agree first, which keeps the
 * lifecycle library from running the same method twice for one event.
 */
package anime.color.by.number.ads;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

import strings.codec.runtime.StringDecoder;

public class AppOpenManager_LifecycleAdapter implements GeneratedAdapter {
    final AppOpenManager mReceiver;

    AppOpenManager_LifecycleAdapter(AppOpenManager appOpenManager) {
        this.mReceiver = appOpenManager;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (!onAny) {
            if (event == Lifecycle.Event.ON_START) {
                if (!hasLogger || logger.approveCall(StringDecoder.decode(""), 1)) {
                    this.mReceiver.onStart();
                }
            }
        }
    }
}
