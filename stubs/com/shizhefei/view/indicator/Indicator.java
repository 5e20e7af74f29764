package com.shizhefei.view.indicator;

import com.shizhefei.view.indicator.slidebar.ScrollBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

/** Stand-in for the tab-indicator library's Indicator: a row of tabs that follows a ViewPager. */
public interface Indicator {
    interface OnItemSelectListener {
        void onItemSelected(int position);
    }

    void setScrollBar(ScrollBar scrollBar);

    void setOnTransitionListener(OnTransitionTextListener listener);

    /** Builds one tab per page of the adapter. */
    void setAdapter(IndicatorViewPager.IndicatorPagerAdapter adapter);

    /** Told when a tab is tapped; null: taps do nothing. */
    void setOnItemSelectListener(OnItemSelectListener listener);

    /** Selects a tab; the bar stands {@code offset} (0..1) of the way to the next one. */
    void setCurrentItem(int position, float offset);
}
