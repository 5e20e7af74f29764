package com.google.android.gms.ads;

import android.location.Location;
import android.os.Bundle;

import strings.codec.runtime.StringDecoder;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.internal.ads.bx2;
import com.google.android.gms.internal.ads.yw2;

import java.util.Date;

public class e_2
{
    protected final yw2 a;

    static
    {
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
    }

    protected e_2(a_2 builder)
    {
        this.a = new yw2(builder.a);
    }

    public yw2 a()
    {
        return this.a;
    }

    public static class a_2
    {
        protected final bx2 a = new bx2();

        public a_2()
        {
            this.a.i(StringDecoder.decode(""));
        }

        public a_2 a(String contentUrl)
        {
            this.a.h(contentUrl);
            return this;
        }

        public a_2 b(Class<? extends Object> clazz, Bundle bundle)
        {
            this.a.c(clazz, bundle);
            if (clazz.equals(AdMobAdapter.class) && bundle.getBoolean(StringDecoder.decode("")))
            {
                this.a.j(StringDecoder.decode(""));
            }
            return this;
        }

        @Deprecated
        public a_2 c(String requestAgent)
        {
            this.a.i(requestAgent);
            return this;
        }

        public e_2 d()
        {
            return new e_2(this);
        }

        @Deprecated
        public a_2 e(Date birthday)
        {
            this.a.d(birthday);
            return this;
        }

        @Deprecated
        public a_2 f(int gender)
        {
            this.a.k(gender);
            return this;
        }

        @Deprecated
        public a_2 g(boolean designedForFamilies)
        {
            this.a.e(designedForFamilies);
            return this;
        }

        public a_2 h(Location location)
        {
            this.a.b(location);
            return this;
        }

        @Deprecated
        public a_2 i(boolean isDesignedForFamilies)
        {
            this.a.C(isDesignedForFamilies);
            return this;
        }
    }
}
