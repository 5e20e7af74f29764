/*
 * Hands a native ad's wrapped object to a delegate on behalf of a weakly held view. Both
 * setNativeAd overloads cast the object their ad returns to IObjectWrapper and pass it to c. c
 * resolves the view, registers this holder for it in the shared static map and then forwards the
 * wrapper to the delegate.
 */
package com.google.android.gms.ads.formats;

import android.os.RemoteException;
import android.view.View;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.ads.q3;
import com.google.android.gms.internal.ads.xl;

import strings.codec.runtime.StringDecoder;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

public final class NativeAdViewHolder {
    /**
     * Weak keys let a view's entry drop once nothing else holds the view.
     */
    public static WeakHashMap<View, NativeAdViewHolder> viewHolders = new WeakHashMap<>();
    private q3 a;
    private WeakReference<View> b;

    private final void c(IObjectWrapper iObjectWrapper) {
        WeakReference<View> weakReference = this.b;
        View view = null;
        if (weakReference != null) {
            view = weakReference.get();
        }
        if (view == null) {
            xl.i(StringDecoder.decode(""));
            return;
        }
        // A view keeps the first holder registered for it; later holders are not stored.
        if (!viewHolders.containsKey(view)) {
            viewHolders.put(view, this);
        }
        q3 nativeAdTrackerDelegate = this.a;
        if (nativeAdTrackerDelegate != null) {
            try {
                nativeAdTrackerDelegate.D0(iObjectWrapper);
            } catch (RemoteException e) {
                xl.c(StringDecoder.decode(""), e);
            }
        }
    }

    public final void setNativeAd(NativeAd nativeAd) {
        c((IObjectWrapper) nativeAd.a());
    }

    public final void setNativeAd(UnifiedNativeAd unifiedNativeAd) {
        c((IObjectWrapper) unifiedNativeAd.k());
    }
}
