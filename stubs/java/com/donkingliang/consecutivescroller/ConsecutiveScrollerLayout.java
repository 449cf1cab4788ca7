// Stand-in for ConsecutiveScroller (not served by any registry reachable here): only the members this app calls.
package com.donkingliang.consecutivescroller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

/**
 * Plain form: a NestedScrollView whose children are stacked in one vertical LinearLayout, so they
 * scroll as one column (inner scrolling views hand over through nested scrolling). Children are
 * not made sticky, so getCurrentStickyView() is always null.
 */
public class ConsecutiveScrollerLayout extends NestedScrollView {
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    private final LinearLayout column;
    private OnScrollChangeListener onVerticalScrollChangeListener;
    private int scrollState = SCROLL_STATE_IDLE;
    int availableHeight;

    public interface OnScrollChangeListener {
        void onScrollChange(View v, int scrollY, int oldScrollY, int scrollState);
    }

    public ConsecutiveScrollerLayout(Context context) {
        this(context, null);
    }

    public ConsecutiveScrollerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        super.addView(column, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void addView(View child) {
        column.addView(child);
    }

    @Override
    public void addView(View child, int index) {
        column.addView(child, index);
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        column.addView(child, params);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        column.addView(child, index, params);
    }

    public void setOnVerticalScrollChangeListener(OnScrollChangeListener listener) {
        onVerticalScrollChangeListener = listener;
    }

    public View getCurrentStickyView() {
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        availableHeight = MeasureSpec.getSize(heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        // Only idle and dragging are ever reported. Scrolling that goes on after the finger lifts,
        // such as a fling, is reported as idle, where the library reports a separate settling
        // state.
        if (action == MotionEvent.ACTION_DOWN) scrollState = SCROLL_STATE_DRAGGING;
        else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) scrollState = SCROLL_STATE_IDLE;
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onVerticalScrollChangeListener != null && t != oldt) {
            onVerticalScrollChangeListener.onScrollChange(this, t, oldt, scrollState);
        }
    }
}
