package com.shizhefei.view.indicator.slidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

/** Stand-in for the tab-indicator library's ColorBar: a bar of one colour; height 0 = the tab's. */
public class ColorBar implements ScrollBar {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int height;
    private final ScrollBar.Gravity gravity;

    public ColorBar(Context context, int color, int height) {
        this(context, color, height, ScrollBar.Gravity.BOTTOM);
    }

    public ColorBar(Context context, int color, int height, ScrollBar.Gravity gravity) {
        paint.setColor(color);
        this.height = height;
        this.gravity = gravity;
    }

    @Override
    public ScrollBar.Gravity getGravity() {
        return gravity;
    }

    @Override
    public void draw(Canvas canvas, float left, float width, int height) {
        int barHeight = this.height == 0 ? height : Math.min(this.height, height);
        // Every gravity other than BOTTOM is centred here; the library's bar also has top
        // placements.
        float top = gravity == ScrollBar.Gravity.BOTTOM ? height - barHeight : (height - barHeight) / 2f;
        canvas.drawRect(left, top, left + width, top + barHeight, paint);
    }
}
