package com.google.android.gms.ads;

import android.location.Location;
import android.os.Bundle;

import strings.codec.runtime.StringDecoder;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.internal.ads.bx2;
import com.google.android.gms.internal.ads.yw2;

import java.util.Date;

public class AdRequest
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

    protected AdRequest(Builder builder)
    {
        this.a = new yw2(builder.a);
    }

    public yw2 a()
    {
        return this.a;
    }

    public static class Builder
    {
        protected final bx2 a = new bx2();

        public Builder()
        {
            this.a.i(StringDecoder.decode(""));
        }

        public Builder a(String contentUrl)
        {
            this.a.h(contentUrl);
            return this;
        }

        public Builder b(Class<? extends Object> clazz, Bundle bundle)
        {
            this.a.c(clazz, bundle);
            if (clazz.equals(AdMobAdapter.class) && bundle.getBoolean(StringDecoder.decode("")))
            {
                this.a.j(StringDecoder.decode(""));
            }
            return this;
        }

        @Deprecated
        public Builder c(String requestAgent)
        {
            this.a.i(requestAgent);
            return this;
        }

        public AdRequest build()
        {
            return new AdRequest(this);
        }

        @Deprecated
        public Builder e(Date birthday)
        {
            this.a.d(birthday);
            return this;
        }

        @Deprecated
        public Builder f(int gender)
        {
            this.a.k(gender);
            return this;
        }

        @Deprecated
        public Builder g(boolean designedForFamilies)
        {
            this.a.e(designedForFamilies);
            return this;
        }

        public Builder h(Location location)
        {
            this.a.b(location);
            return this;
        }

        @Deprecated
        public Builder i(boolean isDesignedForFamilies)
        {
            this.a.C(isDesignedForFamilies);
            return this;
        }
    }
}
