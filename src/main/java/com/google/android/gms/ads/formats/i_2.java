package com.google.android.gms.ads.formats;

import strings.codec.runtime.StringDecoder;

public interface i_2 {
    public static final boolean initialized = initialize();

    interface a_2 {
        void s(i_2 nativeCustomTemplateAd, String str);
    }

    interface b_2 {
        void y(i_2 nativeCustomTemplateAd);
    }

    // Runs once, when the interface is initialised.
    static boolean initialize() {
        StringDecoder.decode("");
        return true;
    }

    String v0();
}
