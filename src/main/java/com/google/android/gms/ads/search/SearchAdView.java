/*
 * A view group that centres a single ad child and sizes itself from that child. When no child is
 * visible it falls back to the configured ad size instead. The ad listener, size and unit id are
 * read and written through an ax2 instance.
 */
package com.google.android.gms.ads.search;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.internal.ads.ax2;
import com.google.android.gms.internal.ads.xl;

import strings.codec.runtime.StringDecoder;

public final class SearchAdView extends ViewGroup {
    private ax2 b;

    protected SearchAdView(Context context) {
        super(context);
        this.b = new ax2();
    }

    public final AdListener getAdListener() {
        return this.b.b();
    }

    public final AdSize getAdSize() {
        return this.b.c();
    }

    public final String getAdUnitId() {
        return this.b.e();
    }

    @Override
    protected final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Only the first child is positioned here; any further children get no layout call from
        // this method.
        View childAt = getChildAt(0);
        if (childAt != null && childAt.getVisibility() != View.GONE) {
            int measuredWidth = childAt.getMeasuredWidth();
            int measuredHeight = childAt.getMeasuredHeight();
            // Centres the child inside this view.
            int childLeft = ((right - left) - measuredWidth) / 2;
            // Offsets are relative to this view: a 400 px tall view with a 100 px child gives top
            // 150, and a child larger than the view gets a negative offset and overflows equally
            // on both sides.
            int childTop = ((bottom - top) - measuredHeight) / 2;
            childAt.layout(childLeft, childTop, measuredWidth + childLeft, measuredHeight + childTop);
        }
    }

    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height;
        int width;
        View childAt = getChildAt(0);
        if (childAt == null || childAt.getVisibility() == View.GONE) {
            AdSize adSize = null;
            // A NullPointerException while reading the size is logged and treated as no size, so
            // the view asks for 0 by 0 before minimums apply.
            try {
                adSize = getAdSize();
            } catch (NullPointerException e) {
                xl.c(StringDecoder.decode(""), e);
            }
            if (adSize != null) {
                Context context = getContext();
                width = adSize.getWidthInPixels(context);
                height = adSize.getHeightInPixels(context);
            } else {
                width = 0;
                height = 0;
            }
        } else {
            measureChild(childAt, widthMeasureSpec, heightMeasureSpec);
            width = childAt.getMeasuredWidth();
            height = childAt.getMeasuredHeight();
        }
        // Example: an ad size of 320 by 50 px with no minimums asks for 320 wide, which
        // resolveSize turns into 300 under AT_MOST 300, 400 under EXACTLY 400 and 320 when
        // unspecified.
        int max = Math.max(width, getSuggestedMinimumWidth());
        int max2 = Math.max(height, getSuggestedMinimumHeight());
        setMeasuredDimension(resolveSize(max, widthMeasureSpec), resolveSize(max2, heightMeasureSpec));
    }

    public final void setAdListener(AdListener adListener) {
        this.b.m(adListener);
    }

    public final void setAdSize(AdSize adSize) {
        this.b.n(adSize);
    }

    public final void setAdUnitId(String adUnitId) {
        this.b.o(adUnitId);
    }
}
