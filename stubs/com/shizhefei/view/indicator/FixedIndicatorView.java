package com.shizhefei.view.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.shizhefei.view.indicator.slidebar.ScrollBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

/**
 * Stand-in for the tab-indicator library's FixedIndicatorView: the tabs share its width; the selected one is
 * marked selected, gets the transition's look and the scroll bar, which slides with the pager.
 */
public class FixedIndicatorView extends LinearLayout implements Indicator {
    private final boolean split;
    private ScrollBar scrollBar;
    private OnTransitionTextListener transition;
    private OnItemSelectListener onItemSelect;
    private int current;
    private float offset;

    public FixedIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        split = true;
    }

    /** Tabs as wide as their content, for {@link ScrollIndicatorView}. */
    FixedIndicatorView(Context context) {
        super(context);
        split = false;
    }

    @Override
    public void setScrollBar(ScrollBar scrollBar) {
        this.scrollBar = scrollBar;
        invalidate();
    }

    @Override
    public void setOnTransitionListener(OnTransitionTextListener listener) {
        transition = listener;
        setCurrentItem(current, offset);
    }

    @Override
    public void setAdapter(IndicatorViewPager.IndicatorPagerAdapter adapter) {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            View tab = adapter.tabView(i, null, this);
            tab.setOnClickListener(v -> {
                if (onItemSelect != null) {
                    onItemSelect.onItemSelected(position);
                }
            });
            addView(tab, split ? new LayoutParams(0, LayoutParams.MATCH_PARENT, 1)
                    : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        setCurrentItem(current, 0);
    }

    @Override
    public void setOnItemSelectListener(OnItemSelectListener listener) {
        onItemSelect = listener;
    }

    @Override
    public void setCurrentItem(int position, float offset) {
        current = position;
        this.offset = offset;
        for (int i = 0; i < getChildCount(); i++) {
            View tab = getChildAt(i);
            tab.setSelected(i == position);
            if (transition != null) {
                // Here a tab gets only the full selected or unselected look, whereas the library's
                // transition blends colour and size as the pager scrolls between tabs.
                transition.apply(tab, i == position);
            }
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        boolean behind = scrollBar != null && scrollBar.getGravity() == ScrollBar.Gravity.CENTENT_BACKGROUND;
        if (behind) {
            drawScrollBar(canvas);
        }
        super.dispatchDraw(canvas);
        if (!behind) {
            drawScrollBar(canvas);
        }
    }

    private void drawScrollBar(Canvas canvas) {
        View tab = getChildAt(current);
        if (scrollBar == null || tab == null) {
            return;
        }
        View next = getChildAt(current + 1);
        float left = tab.getLeft() + (next == null ? 0 : (next.getLeft() - tab.getLeft()) * offset);
        float width = tab.getWidth() + (next == null ? 0 : (next.getWidth() - tab.getWidth()) * offset);
        scrollBar.draw(canvas, left, width, getHeight());
    }
}
