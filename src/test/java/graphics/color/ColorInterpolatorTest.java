package graphics.color;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ColorInterpolatorTest {
    @Test
    public void blendsEachChannelLinearly() {
        ColorInterpolator blend = new ColorInterpolator(Color.BLACK, Color.argb(0, 200, 100, 255), 10);
        // Halfway (5 of 10) from black (255,0,0,0) to (0,200,100,255), each channel moves halfway:
        // alpha and blue become 127 from 127.5, red 100 and green 50.
        assertEquals(Color.argb(127, 100, 50, 127), blend.interpolate(5));
    }
}
