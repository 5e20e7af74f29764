package com.google.android.gms.internal.ads;

/** Ads stand-in (compile shell): the SDK's mediation adapter creator. */
public final class ib {
}
