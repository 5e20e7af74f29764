package com.shizhefei.view.indicator;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;


/**
 * Stand-in for the tab-indicator library's IndicatorViewPager (obfuscated name d_2): joins an indicator to a
 * ViewPager. The tabs follow the pager, and a tapped tab switches it. {@code e} sets the adapter, {@code b} gives
 * the current page.
 */
public class d_2 {
    /** What the indicator and the pager take from an adapter: the page count ({@code c}) and the tab views. */
    public abstract static class Adapter {
        public abstract int c();

        abstract View tabView(int position, View convertView, ViewGroup container);

        abstract PagerAdapter pagerAdapter();
    }

    /**
     * Pages that are fragments: {@code g} gives the fragment of a page, {@code j} its tab, {@code h} its position
     * after a change. The fragments are told when they become visible ({@code setUserVisibleHint}).
     */
    public abstract static class c_2 extends Adapter {
        private final FragmentPagerAdapter pager;

        public c_2(FragmentManager fragmentManager) {
            pager = new FragmentPagerAdapter(fragmentManager, FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT) {
                @Override
                public Fragment getItem(int position) {
                    return c_2.this.g(position);
                }

                @Override
                public int getCount() {
                    return c_2.this.c();
                }

                @Override
                public int getItemPosition(Object object) {
                    return c_2.this.h(object);
                }
            };
        }

        public abstract Fragment g(int position);

        public abstract View j(int position, View convertView, ViewGroup container);

        public int h(Object object) {
            return PagerAdapter.POSITION_UNCHANGED;
        }

        @Override
        View tabView(int position, View convertView, ViewGroup container) {
            return j(position, convertView, container);
        }

        @Override
        PagerAdapter pagerAdapter() {
            return pager;
        }
    }

    /** Pages that are views: {@code k} gives the view of a page, {@code l} its tab. */
    public abstract static class e_2 extends Adapter {
        static final int LOOPS = 1000;
        boolean loop;
        private final PagerAdapter pager = new PagerAdapter() {
            @Override
            public int getCount() {
                int count = e_2.this.c();
                return loop ? count * LOOPS : count;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View view = e_2.this.k(position % e_2.this.c(), null, container);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        };

        public abstract View k(int position, View convertView, ViewGroup container);

        public abstract View l(int position, View convertView, ViewGroup container);

        @Override
        View tabView(int position, View convertView, ViewGroup container) {
            return l(position, convertView, container);
        }

        @Override
        PagerAdapter pagerAdapter() {
            return pager;
        }
    }

    protected final Indicator indicator;
    protected final ViewPager viewPager;
    private Adapter adapter;

    public d_2(Indicator indicator, ViewPager viewPager) {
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

    public void e(Adapter adapter) {
        this.adapter = adapter;
        viewPager.setAdapter(adapter.pagerAdapter());
        indicator.setAdapter(adapter);
        indicator.setCurrentItem(b(), 0);
    }

    public int b() {
        return realPosition(viewPager.getCurrentItem());
    }

    private int realPosition(int position) {
        int count = adapter == null ? 0 : adapter.c();
        return count == 0 ? position : position % count;
    }
}
