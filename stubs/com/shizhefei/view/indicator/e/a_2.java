package com.shizhefei.view.indicator.e;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

/** Stand-in for the tab-indicator library's ColorBar (obfuscated name a_2): a bar of one colour; height 0 = the tab's. */
public class a_2 implements b_2 {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int height;
    private final b_2.a_2 gravity;

    public a_2(Context context, int color, int height) {
        this(context, color, height, b_2.a_2.BOTTOM);
    }

    public a_2(Context context, int color, int height, b_2.a_2 gravity) {
        paint.setColor(color);
        this.height = height;
        this.gravity = gravity;
    }

    @Override
    public b_2.a_2 getGravity() {
        return gravity;
    }

    @Override
    public void draw(Canvas canvas, float left, float width, int height) {
        int barHeight = this.height == 0 ? height : Math.min(this.height, height);
        float top = gravity == b_2.a_2.BOTTOM ? height - barHeight : (height - barHeight) / 2f;
        canvas.drawRect(left, top, left + width, top + barHeight, paint);
    }
}
