package com.eltarix.yfb.weight.shadow.v2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 阴影布局: a FrameLayout that draws a soft grey shadow around its content. The content is inset
 * by the shadow radius so the shadow has room.
 */
public class ShadowLayout extends FrameLayout {

    private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF shadowRect = new RectF();
    private final float radius;
    private final float corner;

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        radius = 6 * density;
        corner = 8 * density;
        shadowPaint.setColor(Color.WHITE);
        shadowPaint.setShadowLayer(radius, 0, density, Color.parseColor("#1A000000"));
        // setShadowLayer on shapes needs software drawing
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        setWillNotDraw(false);
        int pad = (int) radius;
        setPadding(getPaddingLeft() + pad, getPaddingTop() + pad, getPaddingRight() + pad, getPaddingBottom() + pad);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        shadowRect.set(radius, radius, getWidth() - radius, getHeight() - radius);
        canvas.drawRoundRect(shadowRect, corner, corner, shadowPaint);
        super.onDraw(canvas);
    }
}
