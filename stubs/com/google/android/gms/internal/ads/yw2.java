package com.google.android.gms.internal.ads;

/** Ads stand-in: the SDK's built request behind AdRequest; it carries nothing. */
public final class yw2 {
    public yw2(bx2 builder) {
    }
}
