/*
 * Builds and runs native ad loads through remote loader objects. The public Builder gets a zu2
 * builder from ju2 for the context and ad unit id. Each for* and with* method wraps a listener or
 * option, registers it on that builder and returns the same Builder for chaining. build() asks the
 * builder for a tu2 loader. loadAd turns the AdRequest into its yw2 form and sends it, with the
 * context, to the loader through pt2.a. Each call on the loader or builder catches RemoteException
 * and logs it through xl instead of throwing.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.RemoteException;

import strings.codec.runtime.StringDecoder;

import com.google.android.gms.internal.ads.ht2;
import com.google.android.gms.internal.ads.ib;
import com.google.android.gms.internal.ads.ju2;
import com.google.android.gms.internal.ads.l5;
import com.google.android.gms.internal.ads.p5;
import com.google.android.gms.internal.ads.pt2;
import com.google.android.gms.internal.ads.r5;
import com.google.android.gms.internal.ads.s5;
import com.google.android.gms.internal.ads.tu2;
import com.google.android.gms.internal.ads.xl;
import com.google.android.gms.internal.ads.yw2;
import com.google.android.gms.internal.ads.zu2;
import com.google.android.gms.internal.ads.zzadz;

public class AdLoader
{
    private final Context a;
    private final tu2 b;

    AdLoader(Context context, tu2 adLoader)
    {
        this(context, adLoader, pt2.a);
    }

    private AdLoader(Context context, tu2 adLoader, pt2 ob)
    {
        this.a = context;
        this.b = adLoader;
    }

    private final void b(yw2 request)
    {
        try
        {
            // If this remote call fails, the exception is only logged. The load never starts and
            // no listener is told.
            this.b.e7(pt2.a(this.a, request));
        }
        catch (RemoteException remoteException)
        {
            xl.c(StringDecoder.decode(""), remoteException);
        }
    }

    public void loadAd(AdRequest request)
    {
        b(request.a());
    }

    public static class Builder
    {
        private final Context a;
        private final zu2 b;

        private Builder(Context context, zu2 adLoaderBuilder)
        {
            this.a = context;
            this.b = adLoaderBuilder;
        }

        public Builder(Context context, String adUnitId)
        {
            // Arguments are evaluated left to right, so a null context fails the check before ju2
            // is asked for the remote builder.
            this(com.google.android.gms.common.internal.Preconditions.checkNotNull(context, StringDecoder.decode("")), ju2.b().g(context, adUnitId, new ib()));
        }

        public AdLoader build()
        {
            try
            {
                // When the remote builder fails, build() logs the error and returns null. Callers
                // must check for null before calling loadAd.
                return new AdLoader(this.a, this.b.t7());
            }
            catch (RemoteException remoteException)
            {
                xl.c(StringDecoder.decode(""), remoteException);
                return null;
            }
        }

        @Deprecated
        public Builder forAppInstallAd(com.google.android.gms.ads.formats.NativeAppInstallAd.OnAppInstallAdLoadedListener listener)
        {
            try
            {
                // Registration failures are logged through xl.d and the Builder is still returned,
                // so a chain can finish without this listener attached.
                this.b.o6(new p5(listener));
            }
            catch (RemoteException remoteException)
            {
                xl.d(StringDecoder.decode(""), remoteException);
            }
            return this;
        }

        @Deprecated
        public Builder forContentAd(com.google.android.gms.ads.formats.NativeContentAd.OnContentAdLoadedListener listener)
        {
            try
            {
                this.b.W3(new r5(listener));
            }
            catch (RemoteException remoteException)
            {
                xl.d(StringDecoder.decode(""), remoteException);
            }
            return this;
        }

        public Builder forCustomTemplateAd(String templateId,
                     com.google.android.gms.ads.formats.NativeCustomTemplateAd.OnCustomTemplateAdLoadedListener onCustomTemplateAdLoadedListener,
                     com.google.android.gms.ads.formats.NativeCustomTemplateAd.OnCustomClickListener onCustomClickListener)
        {
            // l5 combines the load listener and the click listener. Its e() and f() supply the two
            // forms passed with the template id to Y4.
            l5 customAdListener = new l5(onCustomTemplateAdLoadedListener, onCustomClickListener);
            try
            {
                this.b.Y4(templateId, customAdListener.e(), customAdListener.f());
            }
            catch (RemoteException remoteException)
            {
                xl.d(StringDecoder.decode(""), remoteException);
            }
            return this;
        }

        public Builder forUnifiedNativeAd(com.google.android.gms.ads.formats.UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener)
        {
            try
            {
                this.b.h7(new s5(listener));
            }
            catch (RemoteException remoteException)
            {
                xl.d(StringDecoder.decode(""), remoteException);
            }
            return this;
        }

        public Builder withAdListener(AdListener listener)
        {
            try
            {
                // The AdListener is wrapped in ht2 before being handed to the remote builder.
                this.b.s6(new ht2(listener));
            }
            catch (RemoteException remoteException)
            {
                xl.d(StringDecoder.decode(""), remoteException);
            }
            return this;
        }

        public Builder withNativeAdOptions(com.google.android.gms.ads.formats.NativeAdOptions options)
        {
            try
            {
                // The options are wrapped in zzadz so they can be passed to the remote builder.
                this.b.L3(new zzadz(options));
            }
            catch (RemoteException remoteException)
            {
                xl.d(StringDecoder.decode(""), remoteException);
            }
            return this;
        }
    }
}
