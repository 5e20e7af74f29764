/*
 * Drives TabMainActivity through create and start without a layout pass. It checks three tabs over
 * a three-page pager that only tab clicks can turn, a banner pager that advances on a timer while
 * started and stops after onStop, and a menu item that starts another activity. Skipping layout
 * keeps the pages detached, as the note below explains.
 */
package anime.color.by.number.tabmain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import anime.color.by.number.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;

// The tab screen while it is started and before its first layout (laying out attaches the pages, and the first
// page stops on its empty hidden colour, TabMainFragment.java:440).
@RunWith(RobolectricTestRunner.class)
public class TabMainActivityTest {

    @Test
    public void threeTabsOverAPagerThatOnlyTheTabsTurn() {
        TabMainActivity screen = Robolectric.buildActivity(TabMainActivity.class).create().start().get();
        ViewGroup tabs = screen.findViewById(R.id.tabmain_indicator);
        ViewPager pages = screen.findViewById(R.id.tabmain_viewPager);
        assertEquals(3, tabs.getChildCount());
        assertEquals(3, pages.getAdapter().getCount());

        // Clicking the third tab selects page index 2.
        tabs.getChildAt(2).performClick();
        assertEquals(2, pages.getCurrentItem());
        // A false return means the pager ignored the touch, so swiping cannot change pages.
        assertFalse(pages.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0)));
    }

    @Test
    public void theBannerAdvancesWhileTheScreenIsStarted() {
        ActivityController<TabMainActivity> controller = Robolectric.buildActivity(TabMainActivity.class).create().start();
        ViewPager banner = controller.get().findViewById(R.id.banner_viewPager);
        int first = banner.getCurrentItem();
        // Exactly one step is expected within 2.5 s of idle time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertEquals(first + 1, banner.getCurrentItem());

        // After stop, 5 s more of idle must leave the banner where it was, so stopping removes the
        // pending advance.
        controller.stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        assertEquals(first + 1, banner.getCurrentItem());
    }

    @Test
    public void theMenuItemOpensALink() {
        TabMainActivity screen = Robolectric.buildActivity(TabMainActivity.class).create().start().get();
        RoboMenu menu = new RoboMenu(screen);
        // RoboMenu lets the options menu be built without a real action bar.
        screen.onCreateOptionsMenu(menu);
        assertTrue(screen.onOptionsItemSelected(menu.findItem(R.id.actionCustomize)));
        // The test checks only that some intent was started, not its target.
        assertNotNull(shadowOf(screen).getNextStartedActivity());
    }
}
