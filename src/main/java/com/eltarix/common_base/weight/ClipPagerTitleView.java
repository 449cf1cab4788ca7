/*
 * Draws a pager tab title as one line of centred text, painted once in the text colour and again
 * in the clip colour inside a clip rectangle whose width follows the swipe. The indicator calls
 * onEnter and onLeave with a fraction and direction, which set mLeftToRight and mClipPercent and
 * redraw. The text bounds measured in onMeasure are reused by onDraw and the content-edge getters,
 * which is why setText and setTextSize call requestLayout.
 */
package com.eltarix.common_base.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;

/**
 * Tab title drawn twice: in the text colour, and over it in the clip colour clipped to the part
 * of the tab the pager has moved onto, so the highlight follows the swipe.
 */
public class ClipPagerTitleView extends View implements IMeasurablePagerTitleView {
    private String mText;
    private int mTextColor;
    private int mClipColor;
    private boolean mLeftToRight;
    /**
     * Share of the width shown in the clip colour, from 0 to 1; mLeftToRight says which edge it
     * grows from.
     */
    private float mClipPercent;

    /**
     * Protected so a subclass can change the paint, as BoldTypeClipPagerTitleView does with its
     * stroke; measuring and drawing both read it.
     */
    protected final Paint mPaint;
    private final Rect mTextBounds = new Rect();

    public ClipPagerTitleView(Context context) {
        super(context);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Defaults are 16 dp text and 10 dp side padding; the padding adds to the measured width.
        mPaint.setTextSize(UIUtil.dip2px(context, 16));
        int padding = UIUtil.dip2px(context, 10);
        setPadding(padding, 0, padding, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureTextBounds();
        setMeasuredDimension(measureSize(widthMeasureSpec, mTextBounds.width() + getPaddingLeft() + getPaddingRight()),
                measureSize(heightMeasureSpec, mTextBounds.height() + getPaddingTop() + getPaddingBottom()));
    }

    private int measureSize(int measureSpec, int wanted) {
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        // EXACTLY takes the given size, AT_MOST the smaller of wanted and limit, and UNSPECIFIED
        // the wanted size.
        if (mode == MeasureSpec.EXACTLY) return size;
        if (mode == MeasureSpec.AT_MOST) return Math.min(wanted, size);
        return wanted;
    }

    private void measureTextBounds() {
        // A null text measures as empty, giving zero-size bounds.
        String text = mText == null ? "" : mText;
        mPaint.getTextBounds(text, 0, text.length(), mTextBounds);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mText == null) return;
        float x = (getWidth() - mTextBounds.width()) / 2f;
        Paint.FontMetrics metrics = mPaint.getFontMetrics();
        // The baseline is set so the span from font top to bottom is centred. Top is negative, so
        // height 40, top -15, bottom 4 gives (40 - 4 + 15) / 2 = 25.5.
        float y = (getHeight() - metrics.bottom - metrics.top) / 2f;

        mPaint.setColor(mTextColor);
        canvas.drawText(mText, x, y, mPaint);

        // save and restore keep the clip from reaching later drawing on the canvas.
        canvas.save();
        if (mLeftToRight) {
            // Left to right, the highlight covers 0 to width × percent; otherwise it covers the
            // same share measured from the right edge.
            canvas.clipRect(0, 0, getWidth() * mClipPercent, getHeight());
        } else {
            canvas.clipRect(getWidth() * (1 - mClipPercent), 0, getWidth(), getHeight());
        }
        mPaint.setColor(mClipColor);
        canvas.drawText(mText, x, y, mPaint);
        canvas.restore();
    }

    @Override
    public void onSelected(int index, int totalCount) {
    }

    @Override
    public void onDeselected(int index, int totalCount) {
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        // Leaving flips the edge and shrinks the highlight: leavePercent 0.3 leaves 0.7 of the
        // width in the clip colour.
        mLeftToRight = !leftToRight;
        mClipPercent = 1.0f - leavePercent;
        invalidate();
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        // Entering grows the highlight from the swipe's side: enterPercent 0.4 colours 40% of the
        // width.
        mLeftToRight = leftToRight;
        mClipPercent = enterPercent;
        invalidate();
    }

    public String getText() {
        return mText;
    }

    public void setText(String text) {
        mText = text;
        requestLayout();
        invalidate();
    }

    public float getTextSize() {
        return mPaint.getTextSize();
    }

    /**
     * Text size in pixels.
     */
    public void setTextSize(float textSize) {
        mPaint.setTextSize(textSize);
        requestLayout();
        invalidate();
    }

    public int getTextColor() {
        return mTextColor;
    }

    public void setTextColor(int textColor) {
        mTextColor = textColor;
        invalidate();
    }

    public int getClipColor() {
        return mClipColor;
    }

    public void setClipColor(int clipColor) {
        mClipColor = clipColor;
        invalidate();
    }

    @Override
    public int getContentLeft() {
        // Left and right are the text's extent in parent coordinates (offset by getLeft), reported
        // to the indicator through IMeasurablePagerTitleView.
        return getLeft() + getWidth() / 2 - mTextBounds.width() / 2;
    }

    @Override
    public int getContentTop() {
        // Top and bottom centre the font's full height in the view, measured from the view's own
        // top and not the parent's, unlike left and right.
        Paint.FontMetrics metrics = mPaint.getFontMetrics();
        float contentHeight = metrics.bottom - metrics.top;
        return (int) (getHeight() / 2 - contentHeight / 2);
    }

    @Override
    public int getContentRight() {
        return getLeft() + getWidth() / 2 + mTextBounds.width() / 2;
    }

    @Override
    public int getContentBottom() {
        Paint.FontMetrics metrics = mPaint.getFontMetrics();
        float contentHeight = metrics.bottom - metrics.top;
        return (int) (getHeight() / 2 + contentHeight / 2);
    }
}
