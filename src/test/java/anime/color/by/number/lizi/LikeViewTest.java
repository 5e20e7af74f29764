/*
 * Checks that LikeView measures four bitmaps wide when its parent sets no limit, and that the
 * like_bitmap attribute chooses which drawable sets that width.
 */
package anime.color.by.number.lizi;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import anime.color.by.number.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LikeViewTest {
    private static int measuredWidth(LikeView view) {
        // UNSPECIFIED lets the view report its own preferred width.
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        return view.getMeasuredWidth();
    }

    @Test
    public void burstAreaIsFourHeartsWideAndTheHeartComesFromTheStyleable() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LikeView heart = new LikeView(activity, Robolectric.buildAttributeSet().build());
        LikeView frame = new LikeView(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.like_bitmap, "@drawable/kuang").build());

        // With no attribute the width is 4 × 32 = 128; with @drawable/kuang it is 4 × 16 = 64, so
        // the bitmap from the attribute drives the size.
        assertEquals(4 * 32, measuredWidth(heart));
        assertEquals(4 * 16, measuredWidth(frame));
    }
}
