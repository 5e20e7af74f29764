package com.google.android.gms.internal.ads;

import android.location.Location;
import android.os.Bundle;

import java.util.Date;

/** Ads stand-in: the SDK's request builder behind AdRequest.Builder. The stand-in serves no ads, so it keeps none of the settings. */
public final class bx2 {
    public void b(Location location) {
    }

    public void c(Class<?> adapter, Bundle extras) {
    }

    public void d(Date birthday) {
    }

    public void e(boolean designedForFamilies) {
    }

    public void h(String keyword) {
    }

    public void i(String testDevice) {
    }

    public void j(String flag) {
    }

    public void k(int gender) {
    }

    public void C(boolean tagForChildDirectedTreatment) {
    }
}
