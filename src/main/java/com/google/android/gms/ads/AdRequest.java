/*
 * Ad request built by its Builder. Each Builder method forwards its value to one bx2 accumulator
 * and returns the Builder. build() creates the yw2 that a() hands to loaders such as AdLoader and
 * InterstitialAd. The Builder's constructor calls i on the accumulator with a decoded string, the
 * same call addTestDevice makes.
 */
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
        // The yw2 is built from the Builder's bx2. This constructor is protected, so instances
        // come from Builder.build() or a subclass.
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

        public Builder addKeyword(String keyword)
        {
            this.a.h(keyword);
            return this;
        }

        public Builder addNetworkExtrasBundle(Class<? extends Object> clazz, Bundle bundle)
        {
            this.a.c(clazz, bundle);
            // Only for AdMobAdapter extras whose bundle holds true under a decoded key does the
            // accumulator also get a decoded value through j. Bundle.getBoolean returns false for
            // a missing key, so in that case only the extras are stored.
            if (clazz.equals(AdMobAdapter.class) && bundle.getBoolean(StringDecoder.decode("")))
            {
                this.a.j(StringDecoder.decode(""));
            }
            return this;
        }

        @Deprecated
        public Builder addTestDevice(String deviceId)
        {
            // Device ids go through the same i call the constructor uses.
            this.a.i(deviceId);
            return this;
        }

        public AdRequest build()
        {
            return new AdRequest(this);
        }

        @Deprecated
        public Builder setBirthday(Date birthday)
        {
            this.a.d(birthday);
            return this;
        }

        @Deprecated
        public Builder setGender(int gender)
        {
            this.a.k(gender);
            return this;
        }

        @Deprecated
        public Builder setIsDesignedForFamilies(boolean designedForFamilies)
        {
            this.a.e(designedForFamilies);
            return this;
        }

        public Builder setLocation(Location location)
        {
            this.a.b(location);
            return this;
        }

        @Deprecated
        public Builder tagForChildDirectedTreatment(boolean tagForChildDirectedTreatment)
        {
            this.a.C(tagForChildDirectedTreatment);
            return this;
        }
    }
}
