package com.google.android.gms.internal.ads;

import android.os.IBinder;

import com.google.android.gms.ads.a_2;

/** Ads stand-in: the SDK's parcel form of an AdError. */
public final class zzvc {
    private final int code;
    private final String message;
    private final String domain;
    private final zzvc cause;

    public zzvc(int code, String message, String domain, zzvc cause, IBinder responseInfo) {
        this.code = code;
        this.message = message;
        this.domain = domain;
        this.cause = cause;
    }

    public a_2 u() {
        return new a_2(code, message, domain, cause == null ? null : cause.u());
    }
}
