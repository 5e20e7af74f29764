package com.shizhefei.view.indicator;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;


/**
 * Stand-in for the tab-indicator library's IndicatorViewPager: joins an indicator to a ViewPager. The tabs follow
 * the pager, and a tapped tab switches it.
 */
public class IndicatorViewPager {
    /** What the indicator and the pager take from an adapter: the page count and the tab views. */
    public abstract static class IndicatorPagerAdapter {
        public abstract int getCount();

        abstract View tabView(int position, View convertView, ViewGroup container);

        abstract PagerAdapter pagerAdapter();
    }

    /**
     * Pages that are fragments, with their tabs; the fragments are told when they become visible
     * ({@code setUserVisibleHint}).
     */
    public abstract static class IndicatorFragmentPagerAdapter extends IndicatorPagerAdapter {
        private final FragmentPagerAdapter pager;

        public IndicatorFragmentPagerAdapter(FragmentManager fragmentManager) {
            pager = new FragmentPagerAdapter(fragmentManager, FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT) {
                @Override
                public Fragment getItem(int position) {
                    return IndicatorFragmentPagerAdapter.this.getFragmentForPage(position);
                }

                @Override
                public int getCount() {
                    return IndicatorFragmentPagerAdapter.this.getCount();
                }

                @Override
                public int getItemPosition(Object object) {
                    return IndicatorFragmentPagerAdapter.this.getItemPosition(object);
                }
            };
        }

        public abstract Fragment getFragmentForPage(int position);

        public abstract View getViewForTab(int position, View convertView, ViewGroup container);

        public int getItemPosition(Object object) {
            return PagerAdapter.POSITION_UNCHANGED;
        }

        @Override
        View tabView(int position, View convertView, ViewGroup container) {
            return getViewForTab(position, convertView, container);
        }

        @Override
        PagerAdapter pagerAdapter() {
            return pager;
        }
    }

    /** Pages that are views, with their tabs. */
    public abstract static class IndicatorViewPagerAdapter extends IndicatorPagerAdapter {
        static final int LOOPS = 1000;
        boolean loop;
        private final PagerAdapter pager = new PagerAdapter() {
            @Override
            public int getCount() {
                int count = IndicatorViewPagerAdapter.this.getCount();
                return loop ? count * LOOPS : count;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // The convertView argument is always null here, so every page view is built anew;
                // the library's view adapter recycles page views and hands one back as
                // convertView.
                View view = getViewForPage(position % IndicatorViewPagerAdapter.this.getCount(), null, container);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        };

        public abstract View getViewForPage(int position, View convertView, ViewGroup container);

        public abstract View getViewForTab(int position, View convertView, ViewGroup container);

        @Override
        View tabView(int position, View convertView, ViewGroup container) {
            return getViewForTab(position, convertView, container);
        }

        @Override
        PagerAdapter pagerAdapter() {
            return pager;
        }
    }

    protected final Indicator indicator;
    protected final ViewPager viewPager;
    private IndicatorPagerAdapter adapter;

    public IndicatorViewPager(Indicator indicator, ViewPager viewPager) {
        this.indicator = indicator;
        this.viewPager = viewPager;
        indicator.setOnItemSelectListener(position -> {
            int current = viewPager.getCurrentItem();
            viewPager.setCurrentItem(current - realPosition(current) + position, false);
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {
                indicator.setCurrentItem(realPosition(position), offset);
            }

            @Override
            public void onPageSelected(int position) {
                indicator.setCurrentItem(realPosition(position), 0);
            }
        });
    }

    public void setAdapter(IndicatorPagerAdapter adapter) {
        this.adapter = adapter;
        viewPager.setAdapter(adapter.pagerAdapter());
        indicator.setAdapter(adapter);
        indicator.setCurrentItem(getCurrentItem(), 0);
    }

    public int getCurrentItem() {
        return realPosition(viewPager.getCurrentItem());
    }

    private int realPosition(int position) {
        int count = adapter == null ? 0 : adapter.getCount();
        return count == 0 ? position : position % count;
    }
}
