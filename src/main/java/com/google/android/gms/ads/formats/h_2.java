package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.VideoController;

import strings.codec.runtime.StringDecoder;

import java.util.List;

@Deprecated
public abstract class h_2 extends c_2 {
    static {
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

    public abstract CharSequence e();

    public abstract List<c_2.b_2> f();

    public abstract c_2.b_2 g();

    public abstract VideoController h();

    public interface a_2 {
        void d(h_2 nativeContentAd);
    }
}
