package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.VideoController;

import strings.codec.runtime.StringDecoder;

import java.util.List;

@Deprecated
public abstract class g_2 extends c_2 {
    static {
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
    }

    public abstract CharSequence b();

    public abstract CharSequence c();

    public abstract CharSequence d();

    public abstract c_2.b_2 e();

    public abstract List<c_2.b_2> f();

    public abstract CharSequence g();

    public abstract Double h();

    public abstract CharSequence i();

    public abstract VideoController j();

    public interface a_2 {
        void n(g_2 nativeAppInstallAd);
    }
}
