package com.eltarix.yfb.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.noober.background.view.BLTextView;

public class CenterDrawableTextView extends BLTextView {

    public CenterDrawableTextView(Context context) {
        super(context);
    }

    public CenterDrawableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CenterDrawableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Shifts the canvas so that the start drawable, the padding and the single-line text are
     * centred as one block. Example: width 300, drawable 24, text 100, drawable padding 8,
     * paddings 16+16 → body 164, shift (300-164)/2 = 68.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        Drawable[] drawables = getCompoundDrawables();
        if (null == drawables) {
            super.onDraw(canvas);
            return;
        }

        // Only the start drawable is measured; the others are ignored.
        Drawable drawableStart = drawables[0];
        if (null != drawableStart) {
            String str = getText().toString();
            float textLen = getPaint().measureText(str);
            int drawablePadding = getCompoundDrawablePadding();
            int drawableWidth = drawableStart.getIntrinsicWidth();
            int paddingSum = getPaddingLeft() + getPaddingRight();
            float bodyWidth = (drawableWidth + textLen + drawablePadding) + paddingSum;
            canvas.translate(((getWidth() - bodyWidth) / 2), 0);
        }
        super.onDraw(canvas);
    }
}
