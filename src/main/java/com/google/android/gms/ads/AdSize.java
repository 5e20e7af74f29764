/*
 * An ad slot size in dp, with predefined constants and a text form used by equals, hashCode and
 * toString. Negative dimensions act as markers. Width -1 and height -2 (SMART_BANNER) are turned
 * into pixels from the display metrics through zzvp, and width -3 with height -4 is FLUID. The
 * constructor rejects any other negative value. Ordinary sizes are turned into pixels by ol.r with
 * the context, and the fluid markers give -1.
 */
package com.google.android.gms.ads;

import android.content.Context;

import strings.codec.runtime.StringDecoder;

import com.google.android.gms.internal.ads.ju2;
import com.google.android.gms.internal.ads.ol;
import com.google.android.gms.internal.ads.zzvp;

public final class AdSize
{
    public static final AdSize BANNER;
    public static final AdSize FULL_BANNER;
    public static final AdSize LARGE_BANNER;
    public static final AdSize LEADERBOARD;
    public static final AdSize MEDIUM_RECTANGLE;
    public static final AdSize WIDE_SKYSCRAPER;
    public static final AdSize SMART_BANNER;
    public static final AdSize FLUID;
    public static final AdSize INVALID;
    public static final AdSize FIFTY_BY_FIFTY;
    /**
     * d is only read by g(), e is set by f() and read by h(), and f holds the orientation stored
     * by j().
     */
    private boolean d;
    private boolean e;
    private int f;
    private final String sizeString;
    private final int height;
    private final int width;

    static
    {
        BANNER = new AdSize(320, 50, StringDecoder.decode(""));
        FULL_BANNER = new AdSize(468, 60, StringDecoder.decode(""));
        LARGE_BANNER = new AdSize(320, 100, StringDecoder.decode(""));
        LEADERBOARD = new AdSize(728, 90, StringDecoder.decode(""));
        MEDIUM_RECTANGLE = new AdSize(300, 250, StringDecoder.decode(""));
        WIDE_SKYSCRAPER = new AdSize(160, 600, StringDecoder.decode(""));
        SMART_BANNER = new AdSize(-1, -2, StringDecoder.decode(""));
        FLUID = new AdSize(-3, -4, StringDecoder.decode(""));
        INVALID = new AdSize(0, 0, StringDecoder.decode(""));
        FIFTY_BY_FIFTY = new AdSize(50, 50, StringDecoder.decode(""));
        new AdSize(-3, 0, StringDecoder.decode(""));
    }

    public AdSize(int width, int height)
    {
        // The public constructor derives the text form from the numbers through describe.
        this(width, height, describe(width, height));
    }

    private static String describe(int width, int height)
    {
        String widthString;
        if (width == -1)
        {
            // Width -1 is written as a decoded token instead of the number. For example, new
            // AdSize(300, 250) gives "300", a separator, "250" and a suffix.
            widthString = StringDecoder.decode("");
        }
        else
        {
            widthString = String.valueOf(width);
        }

        String heightString;
        if (height == -2)
        {
            heightString = StringDecoder.decode("");
        }
        else
        {
            heightString = String.valueOf(height);
        }

        // The length is only a StringBuilder capacity hint. A wrong value would change buffer
        // growth, not the result.
        int length = String.valueOf(widthString).length() + 4 + String.valueOf(heightString).length();
        return new StringBuilder(length).append(widthString).append(StringDecoder.decode("")).append(heightString).append(StringDecoder.decode("")).toString();
    }

    AdSize(int width, int height, String sizeString)
    {
        // Width and height are checked separately. Width -2 throws while -1, -3 and 0 pass, and
        // height -1 throws while -2 and -4 pass, so mixed pairs such as (-3, 0) are accepted.
        if (width < 0)
        {
            if (width != -1 && width != -3)
            {
                throw new IllegalArgumentException(new StringBuilder(37).append(StringDecoder.decode("")).append(width).toString());
            }
        }
        if (height < 0)
        {
            if (height != -2 && height != -4)
            {
                throw new IllegalArgumentException(new StringBuilder(38).append(StringDecoder.decode("")).append(height).toString());
            }
        }

        this.width = width;
        this.height = height;
        this.sizeString = sizeString;
    }

    public final int getHeight()
    {
        return this.height;
    }

    public final int getHeightInPixels(Context context)
    {
        // Height -4 gives -1, and -2 comes from zzvp.v on the display metrics. Any other height,
        // including 0, goes through ol.r after ju2.a(), so BANNER's 50 becomes ol.r(context, 50).
        if (this.height != -4 && this.height != -3)
        {
            if (this.height != -2)
            {
                ju2.a();
                return ol.r(context, this.height);
            }
            else
            {
                return zzvp.v(context.getResources().getDisplayMetrics());
            }
        }
        else
        {
            return -1;
        }
    }

    public final int getWidth()
    {
        return this.width;
    }

    public final int getWidthInPixels(Context context)
    {
        // Width -3 gives -1, -1 comes from zzvp.u on the display metrics, and every other width
        // goes through ol.r.
        if (this.width == -4 || this.width == -3)
        {
            return -1;
        }
        else if (this.width == -1)
        {
            return zzvp.u(context.getResources().getDisplayMetrics());
        }
        else
        {
            ju2.a();
            return ol.r(context, this.width);
        }
    }

    public final boolean isFluid()
    {
        // Both markers are required, so the accepted size (-3, 0) is not fluid.
        return this.width == -3 && this.height == -4;
    }

    @Override
    public final boolean equals(Object other)
    {
        if (other == this)
        {
            return true;
        }

        if (!(other instanceof AdSize))
        {
            return false;
        }
        AdSize adSize = (AdSize) other;
        // Equal sizes share sizeString, which keeps hashCode consistent with equals. Two sizes
        // with the same numbers but different text are unequal.
        return this.width == adSize.width && this.height == adSize.height && this.sizeString.equals(adSize.sizeString);
    }

    final void f(boolean enabled)
    {
        this.e = true;
    }

    final boolean g()
    {
        return this.d;
    }

    final boolean h()
    {
        return this.e;
    }

    @Override
    public final int hashCode()
    {
        return this.sizeString.hashCode();
    }

    final int i()
    {
        return this.f;
    }

    /**
     * Stores an orientation value that i() returns later.
     */
    final void j(int orientation)
    {
        this.f = orientation;
    }

    @Override
    public final String toString()
    {
        return this.sizeString;
    }
}
