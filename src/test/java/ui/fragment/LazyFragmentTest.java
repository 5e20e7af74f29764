/*
 * Checks that LazyFragment pages in a ViewPager defer onLazyInit until a page is first shown and
 * run it once per page. It also checks that a layout whose root is a single view becomes the
 * fragment's view itself. Page counts its inits and sets its chosen layout from onLazyInit, so the
 * counts and found views show when and how often initialisation ran.
 */
package ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LazyFragmentTest {
    public static class Page extends LazyFragment {
        /**
         * Counts onLazyInit calls; the tests expect at most one per page.
         */
        int inits;
        /**
         * simple_list_item_2 holds text1 and text2, so findView(text1) can succeed after init.
         */
        int layout = android.R.layout.simple_list_item_2;

        @Override
        protected void onLazyInit(Bundle savedState) {
            inits++;
            setContentView(layout);
        }
    }

    @Test
    public void pagesInitialiseOnceWhenFirstShown() {
        AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);
        ViewPager pager = new ViewPager(activity);
        // The fragment manager adds page fragments into the pager by its id, so the pager needs
        // one.
        pager.setId(View.generateViewId());
        FixedIndicatorView tabs = new FixedIndicatorView(activity, null);
        LinearLayout root = new LinearLayout(activity);
        root.addView(tabs);
        root.addView(pager);
        activity.setContentView(root);
        Page[] pages = {new Page(), new Page()};
        new IndicatorViewPager(tabs, pager).setAdapter(new IndicatorViewPager.IndicatorFragmentPagerAdapter(activity.getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public Fragment getFragmentForPage(int position) {
                return pages[position];
            }

            @Override
            public View getViewForTab(int position, View convertView, ViewGroup container) {
                return new TextView(container.getContext());
            }
        });
        // Page 0 is shown and initialised; page 1 is already created as the adjacent offscreen
        // page and has a view, but has not been initialised.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pages[0].inits);
        assertNotNull(pages[1].getView());
        assertEquals(0, pages[1].inits);

        pager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pages[1].inits);
        // text1 is found only because onLazyInit has set the content view.
        assertNotNull(pages[1].findView(android.R.id.text1));

        pager.setCurrentItem(0, false);
        pager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        // Turning back and forth does not run initialisation again for either page.
        assertEquals(1, pages[0].inits);
        assertEquals(1, pages[1].inits);
    }

    @Test
    public void aLayoutWithALoneViewAtItsRootIsThePage() {
        AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);
        Page page = new Page();
        page.layout = android.R.layout.simple_list_item_1; // a TextView alone
        // commitNow attaches the fragment synchronously, so its view exists for the check below.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();

        // The page's view is the layout's lone TextView itself, not a container wrapping it.
        assertTrue(page.getView() instanceof TextView);
    }
}
