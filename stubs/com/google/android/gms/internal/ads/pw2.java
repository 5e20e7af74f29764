package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import java.util.List;

/** Ads stand-in (compile shell): the SDK's remote response info behind ResponseInfo; the stand-in never has one. */
public interface pw2 {
    List<zzvt> E1() throws RemoteException;

    String d() throws RemoteException;

    String G3() throws RemoteException;
}
