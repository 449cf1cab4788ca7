package com.eltarix.common_base.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.eltarix.common_base.R;

/**
 * 自定义布局：阴影布局
 */
// @attr ref R.styleable#ShadowLayout_sl_cornerRadius
// @attr ref R.styleable#ShadowLayout_sl_dx
// @attr ref R.styleable#ShadowLayout_sl_dy
// @attr ref R.styleable#ShadowLayout_sl_shadowColor
// @attr ref R.styleable#ShadowLayout_sl_shadowRadius
public class ShadowLayout extends FrameLayout {

    public static final String TAG = "ShadowLayout";

    private float mShadowRadius;
    private float mCornerRadius;
    private float mDx; // 阴影在工作区x坐标的偏移
    private float mDy; // 阴影在工作区y坐标的偏移
    private int mShadowColor; // 阴影颜色
    /**
     * When true, every non-zero size change rebuilds the shadow bitmap. When false, it is rebuilt
     * only while no background exists yet or after invalidateShadow().
     */
    private boolean mInvalidateShadowOnSizeChanged = true;
    private boolean mForceInvalidateShadow = false;

    /**
     * 构造函数
     *
     * @param context
     */
    public ShadowLayout(Context context) {
        super(context);
        initView(context, null);
    }

    /**
     * 构造函数
     *
     * @param context
     * @param attrs
     */
    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    /**
     * 构造函数
     *
     * @param context
     * @param attrs
     * @param defStyleAttr
     */
    public ShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * 创建阴影位图
     *
     * @param width        位图宽
     * @param height       位图高
     * @param cornerRadius 圆角半径
     * @param shadowRadius 阴影模糊半径半径
     * @param dx           阴影在x轴偏移
     * @param dy           阴影在y轴偏移
     * @param shadowColor  阴影色值
     * @param fillColor    背景填充色值
     * @return
     */
    private Bitmap createShadowBitmap(int width, int height, float cornerRadius,
                                      float shadowRadius, float dx, float dy,
                                      int shadowColor, int fillColor) {
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        // The rect is inset by shadowRadius on every side so the blur stays inside the bitmap.
        RectF shadowRect = new RectF(
                shadowRadius,
                shadowRadius,
                width - shadowRadius,
                height - shadowRadius);

        // Either sign of dy insets both top and bottom by |dy|, so the shadow shifted by dy still
        // fits in the bitmap. dx below works the same way horizontally.
        if (dy > 0) {
            shadowRect.top += dy;
            shadowRect.bottom -= dy;
        } else if (dy < 0) {
            shadowRect.top += Math.abs(dy);
            shadowRect.bottom -= Math.abs(dy);
        }

        if (dx > 0) {
            shadowRect.left += dx;
            shadowRect.right -= dx;
        } else if (dx < 0) {
            shadowRect.left += Math.abs(dx);
            shadowRect.right -= Math.abs(dx);
        }

        Paint shadowPaint = new Paint();
        shadowPaint.setAntiAlias(true);
        shadowPaint.setColor(fillColor);
        shadowPaint.setStyle(Paint.Style.FILL);

        // In the layout editor no shadow layer is set, so only the transparent fill is drawn.
        if (!isInEditMode()) {
            shadowPaint.setShadowLayer(shadowRadius, dx, dy, shadowColor);
        }

        canvas.drawRoundRect(shadowRect, cornerRadius, cornerRadius, shadowPaint);
        return output;
    }

    /**
     * 获取自定义组件属性
     *
     * @param context
     * @param attrs
     * @param styleConst
     * @return
     */
    private TypedArray getTypedArray(Context context, AttributeSet attrs, int[] styleConst) {
        return context.obtainStyledAttributes(attrs, styleConst, 0, 0);
    }

    /**
     * 初始化属性
     *
     * @param context
     * @param attrs
     */
    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray attr = getTypedArray(context, attrs, R.styleable.ShadowLayout);
        if (attr == null) {
            return;
        }

        // Recycling in finally releases the TypedArray even if reading a value throws.
        try {
            mCornerRadius = attr.getDimension(R.styleable.ShadowLayout_sl_cornerRadius, 0);
            // getDimension returns pixels, so the default of 10 is used directly as pixels.
            mShadowRadius = attr.getDimension(R.styleable.ShadowLayout_sl_shadowRadius, 10);
            mDx = attr.getDimension(R.styleable.ShadowLayout_sl_dx, 0);
            mDy = attr.getDimension(R.styleable.ShadowLayout_sl_dy, 0);
            mShadowColor = attr.getColor(R.styleable.ShadowLayout_sl_shadowColor, Color.parseColor("#88757575"));
        } finally {
            attr.recycle();
        }
    }

    /**
     * 初始化界面
     */
    private void initView(Context context, AttributeSet attrs) {
        initAttributes(context, attrs);

        // Padding reserves room for blur plus offset so children stay clear of the shadow. For
        // example, shadowRadius 10 and dx 4.5 give (int)14.5 = 14 px left and right.
        int px = (int) (mShadowRadius + Math.abs(mDx));
        int py = (int) (mShadowRadius + Math.abs(mDy));
        setPadding(px, py, px, py);
    }

    /**
     * 设置背景
     *
     * @param width
     * @param height
     */
    @SuppressWarnings("deprecation")
    private void setBackgroundCompat(int width, int height) {
        Bitmap bitmap = createShadowBitmap(width, height, mCornerRadius, mShadowRadius, mDx, mDy,
                mShadowColor, Color.TRANSPARENT);

        BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
        // setBackground is not available before API 16, so the deprecated setter covers 16 and
        // lower.
        if (Build.VERSION.SDK_INT <= 16) {
            setBackgroundDrawable(drawable);
        } else {
            setBackground(drawable);
        }
    }

    /**
     * 设置强制刷新阴影
     */
    public void invalidateShadow() {
        // The flag is cleared by whichever of onLayout or onSizeChanged runs first. requestLayout
        // makes onLayout run even when the size is unchanged.
        mForceInvalidateShadow = true;
        requestLayout();
        invalidate();
    }

    /**
     * 布局完成后按需刷新阴影
     *
     * @param changed
     * @param left
     * @param top
     * @param right
     * @param bottom
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mForceInvalidateShadow) {
            mForceInvalidateShadow = false;
            setBackgroundCompat(right - left, bottom - top);
        }
    }

    /**
     * 监听尺寸改变
     *
     * @param w
     * @param h
     * @param oldw
     * @param oldh
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Bitmap.createBitmap rejects a zero width or height, so such sizes are skipped.
        if (w > 0 && h > 0) {
            if (getBackground() == null || mInvalidateShadowOnSizeChanged || mForceInvalidateShadow) {
                mForceInvalidateShadow = false;
                setBackgroundCompat(w, h);
            }
        }
    }

    /**
     * 显示失效阴影状态改变
     *
     * @param invalidateShadowOnSizeChanged
     */
    public void setInvalidateShadowOnSizeChanged(boolean invalidateShadowOnSizeChanged) {
        mInvalidateShadowOnSizeChanged = invalidateShadowOnSizeChanged;
    }

    @Override
    protected int getSuggestedMinimumWidth() {
        // Returning 0 keeps the shadow bitmap's size from acting as a minimum size when measuring.
        return 0;
    }

    @Override
    protected int getSuggestedMinimumHeight() {
        return 0;
    }
}
