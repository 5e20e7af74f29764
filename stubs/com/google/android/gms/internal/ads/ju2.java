package com.google.android.gms.internal.ads;

import android.content.Context;

/** Ads stand-in: the SDK's registry of internals. Flags answer their defaults; there is no remote ad loader. */
public final class ju2 {
    private static final ju2 instance = new ju2();

    public static ju2 a() {
        return instance;
    }

    public static ju2 b() {
        return instance;
    }

    public static ju2 e() {
        return instance;
    }

    public <T> T c(r<T> flag) {
        return flag.value;
    }

    public zu2 g(Context context, String adUnitId, ib adapterCreator) {
        return null;
    }
}
