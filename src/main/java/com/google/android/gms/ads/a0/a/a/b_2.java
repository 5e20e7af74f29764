package com.google.android.gms.ads.a0.a.a;

import strings.codec.runtime.StringDecoder;

import org.json.JSONObject;

public class b_2 {
    private final JSONObject a;

    public b_2(JSONObject json2) {
        this.a = json2;
    }

    public String b() {
        switch (a()) {
            case c_4:
                return null;
            default:
                return StringDecoder.decode("");
        }
    }

    // 0 maps to c_4, 1 to b, any other value (or a missing key) to d.
    public a_2 a() {
        int index = this.a.optInt(StringDecoder.decode(""), -1);
        if (index == 0) {
            return a_2.c_4;
        }
        if (index != 1) {
            return a_2.d;
        }
        return a_2.b;
    }
}
