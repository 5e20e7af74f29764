package com.google.android.gms.internal.ads;

import android.os.RemoteException;

/** Ads stand-in (compile shell): the SDK's remote video controller behind VideoController; the stand-in never has one. */
public interface qw2 {
    void x4(k callbacks) throws RemoteException;
}
