/*
 * Blends two colors one ARGB channel at a time over a fixed number of steps.
 */
package graphics.color;

import android.graphics.Color;

public class ColorInterpolator
{
    private int steps;
    private int[] startChannels;
    private int[] endChannels;

    public ColorInterpolator(int startColor, int endColor, int steps)
    {
        this.steps = steps;
        startChannels = toChannels(startColor);
        endChannels = toChannels(endColor);
    }

    /**
     * The order alpha, red, green, blue matches the argument order of Color.argb.
     */
    private int[] toChannels(int color)
    {
        return new int[]
                {Color.alpha(color),
                        Color.red(color),
                        Color.green(color),
                        Color.blue(color)};
    }

    public int interpolate(int step)
    {
        int[] channels = new int[4];
        int channel;

        // Each channel is start plus the scaled difference, truncated toward zero. For example,
        // start 0, end 255, 4 steps and step 1 gives 63.75, which becomes 63. Step 0 gives the
        // start color and step equal to steps gives the end color.
        for (channel = 0; channel < endChannels.length; ++channel)
        {
            channels[channel] =
                    (int) (startChannels[channel] + (endChannels[channel] - startChannels[channel]) * 1.0d / steps * step);
        }
        return Color.argb(channels[0], channels[1], channels[2], channels[3]);
    }
}
