// Stand-in for BannerViewPager 3.x and its indicator library (not served by any registry reachable here): only the members this app calls.
package com.zhpan.indicator.base;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Page indicator: one slider per page, the current one in the checked colour and width. Style 0
 * draws circles, any other style rounded bars. Subclasses draw their own look over onDraw.
 */
public class BaseIndicatorView extends View {
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected int pageSize;
    protected int currentPosition;
    protected int indicatorStyle;
    protected int normalColor = 0x88FFFFFF;
    protected int checkedColor = 0xFFFFFFFF;
    protected int normalSliderWidth;
    protected int checkedSliderWidth;
    protected int sliderGap;

    public BaseIndicatorView(Context context) {
        this(context, null, 0);
    }

    public BaseIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        normalSliderWidth = checkedSliderWidth = sliderGap = (int) (8 * getResources().getDisplayMetrics().density);
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
        if (currentPosition >= pageSize) currentPosition = 0;
        requestLayout();
        invalidate();
    }

    public void onPageSelected(int position) {
        currentPosition = position;
        invalidate();
    }

    public void setIndicatorStyle(int style) {
        indicatorStyle = style;
    }

    public void setSliderColor(int normalColor, int checkedColor) {
        this.normalColor = normalColor;
        this.checkedColor = checkedColor;
    }

    public void setSliderWidth(int normalWidth, int checkedWidth) {
        normalSliderWidth = normalWidth;
        checkedSliderWidth = checkedWidth;
    }

    public void setSliderGap(int gap) {
        sliderGap = gap;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = pageSize <= 0 ? 0 : (pageSize - 1) * (normalSliderWidth + sliderGap) + checkedSliderWidth;
        int height = indicatorStyle == 0 ? Math.max(normalSliderWidth, checkedSliderWidth) : normalSliderWidth / 2;
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float x = 0;
        float height = getHeight();
        for (int i = 0; i < pageSize; i++) {
            boolean checked = i == currentPosition;
            int width = checked ? checkedSliderWidth : normalSliderWidth;
            paint.setColor(checked ? checkedColor : normalColor);
            if (indicatorStyle == 0) {
                canvas.drawCircle(x + width / 2f, height / 2f, width / 2f, paint);
            } else {
                canvas.drawRoundRect(x, 0, x + width, height, height / 2f, height / 2f, paint);
            }
            x += width + sliderGap;
        }
    }
}
