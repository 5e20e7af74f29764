/*
 * Paints the text in a rainbow gradient as wide as the view, shifted a sixtieth of the width every
 * 40 ms; unlike the library's view, it reads no colour spacing or speed from attributes.
 */
package com.hanks.htextview.rainbow;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.TextView;

/** Stand-in for the HTextView library's RainbowTextView: a TextView whose text is painted in a moving rainbow. */
public class RainbowTextView extends TextView {
    private final Matrix matrix = new Matrix();
    private LinearGradient rainbow;
    private float shift;

    public RainbowTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        rainbow = new LinearGradient(0, 0, Math.max(width, 1), 0,
                new int[]{Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.RED},
                null, Shader.TileMode.REPEAT);
        getPaint().setShader(rainbow);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (rainbow != null) {
            shift += getWidth() / 60f;
            matrix.setTranslate(shift, 0);
            rainbow.setLocalMatrix(matrix);
            postInvalidateDelayed(40);
        }
        super.onDraw(canvas);
    }
}
