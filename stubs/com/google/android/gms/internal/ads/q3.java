package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

/** Ads stand-in (compile shell): the SDK's remote native ad tracker; the stand-in never has one. */
public interface q3 {
    void D0(IObjectWrapper nativeAd) throws RemoteException;
}
