package com.google.android.gms.ads;

public class AdListener
{
    public void C()
    {
    }

    @Deprecated
    public void onAdFailedToLoad(int error)
    {
    }

    public void I(LoadAdError loadAdError)
    {
    }

    public void J()
    {
    }

    @Deprecated
    public void L()
    {
    }

    public void O()
    {
    }

    public void V()
    {
    }

    public void q()
    {
    }
}
