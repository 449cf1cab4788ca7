// Stand-in for BannerViewPager 3.x and its indicator library (not served by any registry reachable here): only the members this app calls.
package com.zhpan.bannerview.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.zhpan.indicator.base.BaseIndicatorView;

/** Indicator that draws one drawable per page: the checked one for the current page. */
public class DrawableIndicator extends BaseIndicatorView {
    private Drawable normalDrawable;
    private Drawable checkedDrawable;

    public DrawableIndicator(Context context) {
        super(context);
    }

    public DrawableIndicator setIndicatorDrawable(int normalDrawable, int checkedDrawable) {
        this.normalDrawable = ContextCompat.getDrawable(getContext(), normalDrawable);
        this.checkedDrawable = ContextCompat.getDrawable(getContext(), checkedDrawable);
        requestLayout();
        return this;
    }

    public DrawableIndicator setIndicatorGap(int gap) {
        setSliderGap(gap);
        requestLayout();
        return this;
    }

    private int width(Drawable drawable, int fallback) {
        return drawable != null && drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : fallback;
    }

    private int height(Drawable drawable, int fallback) {
        return drawable != null && drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : fallback;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int normal = width(normalDrawable, normalSliderWidth);
        int checked = width(checkedDrawable, checkedSliderWidth);
        int width = pageSize <= 0 ? 0 : (pageSize - 1) * (normal + sliderGap) + checked;
        int height = Math.max(height(normalDrawable, normalSliderWidth), height(checkedDrawable, checkedSliderWidth));
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int x = 0;
        for (int i = 0; i < pageSize; i++) {
            Drawable drawable = i == currentPosition ? checkedDrawable : normalDrawable;
            int fallback = i == currentPosition ? checkedSliderWidth : normalSliderWidth;
            int width = width(drawable, fallback);
            int height = height(drawable, fallback);
            int top = (getHeight() - height) / 2;
            if (drawable != null) {
                drawable.setBounds(x, top, x + width, top + height);
                drawable.draw(canvas);
            }
            x += width + sliderGap;
        }
    }
}
