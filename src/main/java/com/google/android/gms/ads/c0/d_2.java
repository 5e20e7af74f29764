package com.google.android.gms.ads.c0;

@Deprecated
public interface d_2 {
    void F0();

    void H0();

    void I0();

    void J();

    void L();

    void O0();

    void P0(b_2 videoEvent);

    void z0(int i);
}
