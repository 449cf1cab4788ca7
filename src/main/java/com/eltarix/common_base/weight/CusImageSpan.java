package com.eltarix.common_base.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * ImageSpan that centres its drawable vertically in the line instead of sitting on the baseline.
 */
public class CusImageSpan extends ImageSpan {
    public CusImageSpan(final Context context, final int drawableRes) {
        super(context, drawableRes);
    }

    public CusImageSpan(final Context context, final int drawableRes, final int verticalAlignment) {
        super(context, drawableRes, verticalAlignment);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        canvas.save();
        // Uses bounds.bottom as the height. With top 0, bottom 60 and a drawable bottom of 40,
        // transY is (60-0-40)/2+0 = 10.
        int transY = (bottom - top - drawable.getBounds().bottom) / 2 + top;// 让图片居中
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable drawable = getDrawable();
        Rect rect = drawable.getBounds();
        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.bottom - fmPaint.top;
            int halfDrHeight = (rect.bottom - rect.top) / 2;
            int quarterFontHeight = fontHeight / 4;

            int bottom = halfDrHeight - quarterFontHeight;
            fm.top = fm.ascent = -(halfDrHeight + quarterFontHeight);
            fm.bottom = bottom;
            fm.descent = bottom;
        }
        return rect.right;
    }
}
