package com.shizhefei.view.indicator;

import android.os.Handler;
import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

/**
 * Stand-in for the tab-indicator library's BannerComponent: an indicator and pager whose view pages loop, advanced
 * every auto-play time (milliseconds) between {@code startAutoPlay} and {@code stopAutoPlay}.
 */
public class BannerComponent extends IndicatorViewPager {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long autoPlayTime = 3000;
    private final Runnable advance = new Runnable() {
        @Override
        public void run() {
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
            handler.postDelayed(this, autoPlayTime);
        }
    };

    public BannerComponent(Indicator indicator, ViewPager viewPager, boolean indicatorClickable) {
        super(indicator, viewPager);
        if (!indicatorClickable) {
            indicator.setOnItemSelectListener(null);
        }
    }

    @Override
    public void setAdapter(IndicatorPagerAdapter adapter) {
        if (adapter instanceof IndicatorViewPagerAdapter) {
            ((IndicatorViewPagerAdapter) adapter).loop = true;
        }
        super.setAdapter(adapter);
        viewPager.setCurrentItem(adapter.getCount() * IndicatorViewPagerAdapter.LOOPS / 2, false);
    }

    public void setAutoPlayTime(long autoPlayTime) {
        this.autoPlayTime = autoPlayTime;
    }

    public void startAutoPlay() {
        handler.removeCallbacks(advance);
        handler.postDelayed(advance, autoPlayTime);
    }

    public void stopAutoPlay() {
        handler.removeCallbacks(advance);
    }
}
