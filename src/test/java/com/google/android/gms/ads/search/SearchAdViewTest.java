/*
 * Checks that a SearchAdView with no ad loaded measures to exactly the pixel size of its AdSize
 * when the parent sets no limit.
 */
package com.google.android.gms.ads.search;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.AdSize;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SearchAdViewTest {

    @Test
    public void anEmptySearchAdViewTakesTheSizeItWasGiven() {
        Context context = RuntimeEnvironment.getApplication();
        SearchAdView adView = new SearchAdView(context);
        AdSize size = new AdSize(320, 50);
        adView.setAdSize(size);
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        adView.measure(unspecified, unspecified);
        // Both expected sizes are converted through the same context, so the check holds at any
        // screen density.
        assertEquals(size.getWidthInPixels(context), adView.getMeasuredWidth());
        assertEquals(size.getHeightInPixels(context), adView.getMeasuredHeight());
    }
}
