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
        int[] operation = new int[4];
        int progress;

        for (progress = 0; progress < endChannels.length; ++progress)
        {
            operation[progress] =
                    (int) (startChannels[progress] + (endChannels[progress] - startChannels[progress]) * 1.0d / steps * step);
        }
        return Color.argb(operation[0], operation[1], operation[2], operation[3]);
    }
}
