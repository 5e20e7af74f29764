package anime.color.by.number.SVGParse;

import static org.junit.Assert.assertEquals;

import android.graphics.RectF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SvgPathTest {
    private static RectF bounds(String d) {
        RectF r = new RectF();
        new SvgPath("id", d).getPath().computeBounds(r, true);
        return r;
    }

    private static void assertBounds(RectF r, float l, float t, float rt, float b, float delta) {
        assertEquals(l, r.left, delta);
        assertEquals(t, r.top, delta);
        assertEquals(rt, r.right, delta);
        assertEquals(b, r.bottom, delta);
    }

    @Test
    public void absoluteAndRelativeLinesWithClosing() {
        assertBounds(bounds("M10 10 H30 V30 L10 30 Z"), 10, 10, 30, 30, 0);
        // after z the pen is back at the subpath start (5,5), so the last m is relative to it
        assertBounds(bounds("m5 5 h10 v10 l-10 0 z m-10 -10 l1 1"), -5, -5, 15, 15, 0);
    }

    @Test
    public void numbersSplitOnMinusSecondDotAndKeepExponents() {
        assertBounds(bounds("M1e1-5L20.5.5"), 10, -5, 20.5f, 0.5f, 0);
    }

    @Test
    public void arcsFollowTheSweepFlag() {
        // upper half circle of radius 50 around (50,50) when sweeping clockwise on screen
        assertBounds(bounds("M0 50 A50 50 0 0 1 100 50"), 0, 0, 100, 50, 1);
        assertBounds(bounds("M0 50 a50 50 0 0 0 100 0"), 0, 50, 100, 100, 1);
    }
}
