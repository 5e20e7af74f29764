package com.google.android.gms.ads;

public class c_2
{
    public void C()
    {
    }

    @Deprecated
    public void H(int error)
    {
    }

    public void I(n adResponseInfo)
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
