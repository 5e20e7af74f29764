package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.VideoController;

import java.util.List;

public abstract class j {

    public interface a_2 {
        void t(j unifiedNativeAd);
    }

    public abstract String a();

    public abstract String b();

    public abstract String c();

    public abstract String d();

    public abstract c_2.b_2 e();

    public abstract List<c_2.b_2> f();

    public abstract String g();

    public abstract Double h();

    public abstract String i();

    @Deprecated
    public abstract VideoController j();

    protected abstract Object k();

    public abstract Object l();
}
