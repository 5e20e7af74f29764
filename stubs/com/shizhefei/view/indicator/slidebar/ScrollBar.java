package com.shizhefei.view.indicator.slidebar;

import android.graphics.Canvas;

/** Stand-in for the tab-indicator library's ScrollBar: what marks the selected tab. */
public interface ScrollBar {
    /** Where the bar sits: {@code BOTTOM} under the tab, {@code CENTENT_BACKGROUND} behind it, centred. */
    enum Gravity {
        BOTTOM,
        CENTENT_BACKGROUND
    }

    Gravity getGravity();

    /** Draws the bar for a tab at {@code left}, {@code width} wide, in an indicator {@code height} high. */
    void draw(Canvas canvas, float left, float width, int height);
}
