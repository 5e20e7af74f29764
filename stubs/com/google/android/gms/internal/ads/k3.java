package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

/** Ads stand-in (compile shell): the SDK's remote delegate of a NativeAdView; the stand-in never has one. */
public interface k3 {
    void C5(String assetName, IObjectWrapper view) throws RemoteException;

    IObjectWrapper Y2(String assetName) throws RemoteException;

    void q7(IObjectWrapper motionEvent) throws RemoteException;

    void H1(IObjectWrapper view, int visibility) throws RemoteException;

    void D0(IObjectWrapper nativeAd) throws RemoteException;
}
