package com.google.android.gms.internal.ads;

import android.os.IBinder;

import com.google.android.gms.ads.AdError;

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

    public AdError u() {
        return new AdError(code, message, domain, cause == null ? null : cause.u());
    }
}
