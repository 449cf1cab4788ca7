package com.eltarix.yfb.weight;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import com.eltarix.common_base.util.DensityUtil;

/**
 * Image span that sits the drawable on the line bottom. A single-line layout pushes it 6dp lower.
 */
public class StickerSpan extends ImageSpan {
    private int lines;

    public StickerSpan(Drawable d, int verticalAlignment, int lines) {
        super(d, verticalAlignment);
        this.lines = lines;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable b = getDrawable();
        canvas.save();
        // If bottom is 60 and the drawable bottom is 40, transY is 20. On a single line it then
        // drops a further 6dp.
        int transY = bottom - b.getBounds().bottom;
        transY += DensityUtil.dp2px(lines > 1 ? 0.0F : 6.0F);
        // A letter or digit anywhere in the text, not only in this span, lifts the image by the
        // font descent.
        if (mVerticalAlignment == ALIGN_BASELINE) {
            int len = text.length();
            for (int i = 0; i < len; i++) {
                char single = text.charAt(i);
                if (Character.isLetterOrDigit(single)) {
                    transY -= paint.getFontMetricsInt().descent;
                    break;
                }
            }
        }
        // The save and restore keep this translation from shifting later drawing.
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }
}
