package com.google.android.gms.internal.ads;

import android.os.RemoteException;

/** Ads stand-in (compile shell): the SDK's remote native-ad loader behind AdLoader; the stand-in never has one. */
public interface tu2 {
    void e7(yw2 request) throws RemoteException;
}
