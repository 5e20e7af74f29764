package com.google.android.gms.internal.ads;

import android.os.RemoteException;

/** Ads stand-in (compile shell): the SDK's remote native-ad loader builder behind AdLoader.Builder; the stand-in never has one. */
public interface zu2 {
    tu2 t7() throws RemoteException;

    void o6(p5 listener) throws RemoteException;

    void W3(r5 listener) throws RemoteException;

    void Y4(String templateId, Object loadedListener, Object clickListener) throws RemoteException;

    void h7(s5 listener) throws RemoteException;

    void s6(ht2 listener) throws RemoteException;

    void L3(zzadz options) throws RemoteException;
}
