/*
 * Callback base for ad events. Every method is an empty no-op, so subclasses override only the
 * events they handle.
 */
package com.google.android.gms.ads;

public class AdListener
{
    public void onAdClosed()
    {
    }

    @Deprecated
    public void onAdFailedToLoad(int error)
    {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError)
    {
    }

    public void onAdImpression()
    {
    }

    @Deprecated
    public void onAdLeftApplication()
    {
    }

    public void onAdLoaded()
    {
    }

    public void onAdOpened()
    {
    }

    public void onAdClicked()
    {
    }
}
