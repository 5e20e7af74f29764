package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import c.e.a.a.a.a_2;

/** Ads stand-in (compile shell): the SDK's remote delegate of a NativeAdView; the stand-in never has one. */
public interface k3 {
    void C5(String assetName, a_2 view) throws RemoteException;

    a_2 Y2(String assetName) throws RemoteException;

    void q7(a_2 motionEvent) throws RemoteException;

    void H1(a_2 view, int visibility) throws RemoteException;

    void D0(a_2 nativeAd) throws RemoteException;
}
