package com.shizhefei.view.indicator.e;

import android.graphics.Canvas;

/** Stand-in for the tab-indicator library's ScrollBar (obfuscated name b_2): what marks the selected tab. */
public interface b_2 {
    /** Where the bar sits: {@code BOTTOM} under the tab, {@code g} behind it, centred. */
    enum a_2 {
        BOTTOM,
        g
    }

    a_2 getGravity();

    /** Draws the bar for a tab at {@code left}, {@code width} wide, in an indicator {@code height} high. */
    void draw(Canvas canvas, float left, float width, int height);
}
