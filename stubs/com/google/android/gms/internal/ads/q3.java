package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import c.e.a.a.a.a_2;

/** Ads stand-in (compile shell): the SDK's remote native ad tracker; the stand-in never has one. */
public interface q3 {
    void D0(a_2 nativeAd) throws RemoteException;
}
