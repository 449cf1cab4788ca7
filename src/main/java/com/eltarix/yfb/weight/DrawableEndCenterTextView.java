package com.eltarix.yfb.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.noober.background.view.BLTextView;

/**
 * 计算文字长度+图标长度，进行偏移，设置图标居中
 */
public class DrawableEndCenterTextView extends BLTextView {
    public DrawableEndCenterTextView(Context context) {
        super(context);
    }

    public DrawableEndCenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableEndCenterTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable[] compoundDrawables = getCompoundDrawables();
        // Only a right drawable triggers the offset; without one the text draws unchanged.
        if (compoundDrawables != null) {
            Drawable drawable = compoundDrawables[2];
            if (drawable != null) {
                float text = getPaint().measureText(getText().toString());
                int drawPadding = getCompoundDrawablePadding();

                int drawWidth = drawable.getIntrinsicWidth();
                float bodyWidth = text + drawWidth + drawPadding + getPaddingLeft() + getPaddingRight();
                // Shifts the canvas so text, icon and padding sit centred together. With width
                // 200, text 80, icon 20, drawable padding 4 and side paddings 8+8, the body is 120
                // and the shift is 40.
                canvas.translate((getWidth() - bodyWidth) / 2, 0);
            }
        }
        super.onDraw(canvas);
    }
}
