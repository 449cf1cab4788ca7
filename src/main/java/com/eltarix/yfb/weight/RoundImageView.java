package com.eltarix.yfb.weight;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

/**
 * 圆角ImageView
 */

@SuppressLint("AppCompatCustomView")
public class RoundImageView extends ImageView {

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Below API 18, clipPath is not supported under hardware acceleration, so this view draws
        // in software there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    float viewWidth;
    float viewHeight;

    @Override
    protected void onDraw(Canvas canvas) {
        // Corners are rounded by 40 px (not dp) using quadratic curves. A view 40 px or smaller in
        // either dimension is drawn unclipped.
        int radius = 40;
        if (viewWidth > radius && viewHeight > radius) {
            Path path = new Path();
            path.moveTo(radius, 0);
            path.lineTo(viewWidth - radius, 0);
            path.quadTo(viewWidth, 0, viewWidth, radius);

            path.lineTo(viewWidth, viewHeight - radius);
            path.quadTo(viewWidth, viewHeight, viewWidth - radius, viewHeight);

            path.lineTo(radius, viewHeight);
            path.quadTo(0, viewHeight, 0, viewHeight - radius);

            path.lineTo(0, radius);
            path.quadTo(0, 0, radius, 0);
            canvas.clipPath(path);
        }
        super.onDraw(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        viewWidth = getWidth();
        viewHeight = getHeight();//获取imageView的宽高
        // Forces FIT_XY on every layout, overriding any scale type set elsewhere, so the image
        // fills the clipped shape.
        setScaleType(ScaleType.FIT_XY);

    }
}
