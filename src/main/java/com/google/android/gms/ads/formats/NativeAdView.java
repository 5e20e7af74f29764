/*
 * Deprecated native ad container that keeps an inner frame as its topmost child and reports asset
 * views, touches and visibility to a k3 delegate. The constructor adds the frame, and the add,
 * remove and reorder overrides keep it present and in front. Asset views are registered and looked
 * up by string key through the delegate, wrapped with ObjectWrapper. Every remote failure is
 * logged through xl rather than thrown.
 */
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.os.RemoteException;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.d0;
import com.google.android.gms.internal.ads.ju2;
import com.google.android.gms.internal.ads.k3;
import com.google.android.gms.internal.ads.xl;

import strings.codec.runtime.StringDecoder;

@Deprecated
public class NativeAdView extends FrameLayout {
    private FrameLayout frame;
    private k3 delegate;

    protected NativeAdView(Context context) {
        super(context);
        frame = new FrameLayout(context);
        // The frame is added with super.addView and match-parent size, so it fills the view before
        // any other child exists.
        super.addView(frame, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    protected final void a(String str, View view) {
        try {
            // Registers the view under the given key. A RemoteException is only logged, so the
            // asset may stay unregistered.
            this.delegate.C5(str, ObjectWrapper.wrap(view));
        } catch (RemoteException e) {
            xl.c(StringDecoder.decode(""), e);
        }
    }

    // The frame is kept in front of every other child.
    @Override
    public void addView(View view, int index, ViewGroup.LayoutParams layoutParams) {
        super.addView(view, index, layoutParams);
        // The shorter ViewGroup addView overloads lead to this one, so they also end with the
        // frame on top.
        super.bringChildToFront(this.frame);
    }

    protected final View b(String str) {
        try {
            // Returns null both when the delegate has no view for the key and when the remote call
            // fails.
            IObjectWrapper assetView = this.delegate.Y2(str);
            if (assetView != null) {
                return ObjectWrapper.unwrap(assetView);
            }
            return null;
        } catch (RemoteException e) {
            xl.c(StringDecoder.decode(""), e);
            return null;
        }
    }

    @Override
    public void bringChildToFront(View view) {
        super.bringChildToFront(view);
        // Bringing the frame itself forward needs no second move.
        if (this.frame != view) {
            super.bringChildToFront(this.frame);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // Touches go to the delegate only while the A1 flag is true and a delegate is set. The
        // event is still dispatched normally either way.
        if (ju2.e().c(d0.A1).booleanValue() && this.delegate != null) {
            try {
                this.delegate.q7(ObjectWrapper.wrap(motionEvent));
            } catch (RemoteException e) {
                xl.c(StringDecoder.decode(""), e);
            }
        }
        return super.dispatchTouchEvent(motionEvent);
    }

    public AdChoicesView getAdChoicesView() {
        // Looks up the asset under a decoded key, the same one setAdChoicesView registers with. A
        // missing view or one of another type gives null.
        View assetView = b(StringDecoder.decode(""));
        if (assetView instanceof AdChoicesView) {
            return (AdChoicesView) assetView;
        }
        return null;
    }

    @Override
    public void onVisibilityChanged(View view, int visibility) {
        super.onVisibilityChanged(view, visibility);
        k3 nativeAdViewDelegate = this.delegate;
        if (nativeAdViewDelegate != null) {
            try {
                // Visibility changes of this view or its ancestors are forwarded with the changed
                // view wrapped.
                nativeAdViewDelegate.H1(ObjectWrapper.wrap(view), visibility);
            } catch (RemoteException e) {
                xl.c(StringDecoder.decode(""), e);
            }
        }
    }

    @Override
    public void removeAllViews() {
        super.removeAllViews();
        // The frame is added back after clearing, so the container never stays without it.
        super.addView(this.frame);
    }

    // The frame is never removed.
    @Override
    public void removeView(View view) {
        if (this.frame != view) {
            super.removeView(view);
        }
    }

    public void setAdChoicesView(AdChoicesView adChoicesView) {
        a(StringDecoder.decode(""), adChoicesView);
    }

    public void setNativeAd(NativeAd nativeAd) {
        try {
            // The NativeAd's a() value is cast to IObjectWrapper and handed to the delegate's D0.
            this.delegate.D0((IObjectWrapper) nativeAd.a());
        } catch (RemoteException e) {
            xl.c(StringDecoder.decode(""), e);
        }
    }
}
