package com.eltarix.module_more.weight;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import androidx.annotation.Nullable;

import com.eltarix.module_more.R;

/**
 * Draws a 280° dial with a progress arc, four lines of centred text and a rounded box around the
 * year.
 */
public class ArcView extends View {

    private Paint mUnitPaint;
    private Paint mAmountPaint;
    private Paint mYearPaint;
    private Paint mRoundStrokePaint;

    private float mCurrentValue;
    private String mAmountText = "0.00", mCurrentYear = "2024年", mUnitText = "(万元)", mTitleText = "剩余预算";
    private RectF mRoundRect;

    // The wrap_content radius until onMeasure sets it from the measured size.
    private int radiusDial = 300;
    private float unitTextSize;
    private int unitTextColor;
    private float amountTextSize;
    private int amountTextColor;
    private float currentYearTextSize;
    private int currentTextColor;
    private Paint mTitlePaint;
    private float titleTextSize;
    private int titleTextColor;

    private int defaultBackground;
    private int degreeBackground;
    private Paint mArcPaint;
    private Paint mArcDegreePaint;
    private RectF mRect;

    public ArcView(Context context) {
        this(context, null);
    }

    public ArcView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ArcView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, -1);
    }

    public ArcView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttrs(context, attrs);
        initPaint();
    }

    /**
     * Null or empty string attributes keep the field defaults. Colours and sizes fall back to the
     * literals below.
     */
    private void initAttrs(Context context, @Nullable AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ArcView);
        String amountText = array.getString(R.styleable.ArcView_amountText);
        String currentYearText = array.getString(R.styleable.ArcView_currentYearText);
        String unitText = array.getString(R.styleable.ArcView_unitText);
        String titleText = array.getString(R.styleable.ArcView_titleText);
        if (!TextUtils.isEmpty(amountText)) {
            mAmountText = amountText;
        }
        if (!TextUtils.isEmpty(currentYearText)) {
            mCurrentYear = currentYearText;
        }
        if (!TextUtils.isEmpty(unitText)) {
            mUnitText = unitText;
        }
        if (!TextUtils.isEmpty(titleText)) {
            mTitleText = titleText;
        }
        // 颜色
        defaultBackground = array.getColor(R.styleable.ArcView_defaultBackground, Color.parseColor("#EAF2FF"));
        degreeBackground = array.getColor(R.styleable.ArcView_degreeBackground, Color.parseColor("#337DFF"));
        titleTextColor = array.getColor(R.styleable.ArcView_titleTextColor, Color.parseColor("#191919"));
        amountTextColor = array.getColor(R.styleable.ArcView_amountTextColor, Color.parseColor("#191919"));
        currentTextColor = array.getColor(R.styleable.ArcView_currentYearTextColor, Color.parseColor("#979797"));
        unitTextColor = array.getColor(R.styleable.ArcView_unitTextColor, Color.parseColor("#7F7F7F"));
        // 字体大小
        amountTextSize = array.getDimension(R.styleable.ArcView_amountTextSize, 100f);
        titleTextSize = array.getDimension(R.styleable.ArcView_titleTextSize, 56f);
        currentYearTextSize = array.getDimension(R.styleable.ArcView_currentYearTextSize, 50f);
        unitTextSize = array.getDimension(R.styleable.ArcView_unitTextSize, 56f);
    }

    /**
     * Both arc paints use round caps, so each end of the arc extends by half the 45px stroke
     * beyond its angle.
     */
    private void initPaint() {
        mArcPaint = new Paint();
        mArcPaint.setAntiAlias(true);
        mArcPaint.setStrokeWidth(45);
        mArcPaint.setStyle(Paint.Style.STROKE);
        mArcPaint.setStrokeCap(Paint.Cap.ROUND);

        mArcDegreePaint = new Paint();
        mArcDegreePaint.setAntiAlias(true);
        mArcDegreePaint.setStrokeWidth(45);
        mArcDegreePaint.setStyle(Paint.Style.STROKE);
        mArcDegreePaint.setStrokeCap(Paint.Cap.ROUND);

        mTitlePaint = new Paint();
        mTitlePaint.setAntiAlias(true);
        mTitlePaint.setTextAlign(Paint.Align.CENTER);

        mUnitPaint = new Paint();
        mUnitPaint.setAntiAlias(true);
        mUnitPaint.setTextAlign(Paint.Align.CENTER);

        mAmountPaint = new Paint();
        mAmountPaint.setAntiAlias(true);
        mAmountPaint.setTextAlign(Paint.Align.CENTER);
        mAmountPaint.setFakeBoldText(true);

        mYearPaint = new Paint();
        mYearPaint.setAntiAlias(true);
        mYearPaint.setTextAlign(Paint.Align.CENTER);
        mYearPaint.setFakeBoldText(true);

        mRoundStrokePaint = new Paint();
        mRoundStrokePaint.setAntiAlias(true);
        mRoundStrokePaint.setTextAlign(Paint.Align.CENTER);
        mRoundStrokePaint.setFakeBoldText(true);
        mRoundStrokePaint.setStrokeWidth(1);
    }

    /**
     * Order matters. drawArc moves the origin to the dial centre, and every later call draws in
     * those centre-relative coordinates. The track is drawn before the progress arc so the
     * progress paints over it.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawArc(canvas);
        drawArcDegree(canvas);
        drawTitle(canvas);
        drawUnit(canvas);
        drawAmount(canvas);
        drawYear(canvas);
        drawRoundStroke(canvas);
    }

    /**
     * The arc starts at 130° and sweeps 280°, ending at 410° (which is 50°). This leaves an 80°
     * gap centred on 90°, straight down.
     */
    private void drawArc(Canvas canvas) {
        canvas.translate(getPaddingLeft() + radiusDial, getPaddingTop() + radiusDial);
        mArcPaint.setColor(defaultBackground);
        canvas.drawArc(mRect, 130, 280, false, mArcPaint);
    }

    /**
     * Sweeps mCurrentValue degrees from the same start as the track. Values above 280 run past the
     * end of the track into the gap.
     */
    private void drawArcDegree(Canvas canvas) {
        mArcDegreePaint.setColor(degreeBackground);
        canvas.drawArc(mRect, 130, mCurrentValue, false, mArcDegreePaint);
    }

    private void drawTitle(Canvas canvas) {
        mTitlePaint.setColor(titleTextColor);
        mTitlePaint.setTextSize(titleTextSize);
        // Integer division: with radiusDial 300 the baseline is at y = -50, above the centre.
        canvas.drawText(mTitleText, 0, -radiusDial * 1 / 6, mTitlePaint);
    }

    private void drawUnit(Canvas canvas) {
        mUnitPaint.setColor(unitTextColor);
        mUnitPaint.setTextSize(unitTextSize);
        // The baseline sits 20px below the centre, between the title and the amount.
        canvas.drawText(mUnitText, 0, 20, mUnitPaint);
    }

    private void drawAmount(Canvas canvas) {
        mAmountPaint.setColor(amountTextColor);
        mAmountPaint.setTextSize(amountTextSize);
        // Integer division: a radius of 301 gives a baseline at y = 150.
        canvas.drawText(mAmountText, 0, radiusDial / 2, mAmountPaint);
    }

    private void drawYear(Canvas canvas) {
        mYearPaint.setColor(currentTextColor);
        mYearPaint.setTextSize(currentYearTextSize);
        // With radiusDial 300 the baseline is at 280. That falls inside mRoundRect, which spans y
        // 220 to 310.
        canvas.drawText(mCurrentYear, 0, radiusDial - 20, mYearPaint);
    }

    private void drawRoundStroke(Canvas canvas) {
        mRoundStrokePaint.setColor(Color.parseColor("#979797"));
        mRoundStrokePaint.setStyle(Paint.Style.STROKE);
        canvas.drawRoundRect(mRoundRect, 80, 80, mRoundStrokePaint);
    }

    /**
     * radiusDial is recomputed here after measuring, and the draw rects depend on it. Drawing
     * relies on onMeasure having run first.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        if (widthMode != MeasureSpec.EXACTLY) {  // wrap_content
            int desiredWidth = getPaddingLeft() + radiusDial * 2 + getPaddingRight();
            if (widthMode == MeasureSpec.AT_MOST) {  // wrap_content
                widthSize = Math.min(desiredWidth, widthSize);
            } else {
                widthSize = desiredWidth;
            }
        }
        if (heightMode != MeasureSpec.EXACTLY) {  // wrap_content
            int desiredHeight = getPaddingTop() + radiusDial * 2 + getPaddingBottom();
            if (heightMode == MeasureSpec.AT_MOST) {  // wrap_content
                heightSize = Math.min(desiredHeight, heightSize);
            } else {
                heightSize = desiredHeight;
            }
        }
        setMeasuredDimension(widthSize, heightSize);
        int measuredWidth = getMeasuredWidth();
        int measuredHeight = getMeasuredHeight();
        // The radius is half the smaller inner side. For example, 600x500 with no padding gives
        // 250.
        radiusDial = Math.min(measuredWidth - getPaddingLeft() - getPaddingRight(), measuredHeight - getPaddingTop() - getPaddingBottom()) / 2;
        mRect = new RectF(-radiusDial, -radiusDial, radiusDial, radiusDial);
        // This is a 300px-wide box around the year line, from 80px above to 10px below the dial's
        // bottom edge.
        mRoundRect = new RectF(-150, -80 + radiusDial, 150, 10 + radiusDial);
    }

    /**
     * Null or empty input shows "0.00". postInvalidate lets the setters be called from any thread.
     */
    public void setAmountText(String amountText) {
        mAmountText = TextUtils.isEmpty(amountText) ? "0.00" : amountText;
        postInvalidate();
    }

    public void setUnitText(String unitText) {
        mUnitText = unitText;
        postInvalidate();
    }

    public void setTitleText(String titleText) {
        mTitleText = titleText;
        postInvalidate();
    }

    public void setCurrentYear(String currentYear) {
        mCurrentYear = currentYear;
        postInvalidate();
    }

    /**
     * Always animates from 0 up to degree, not from the current value. The sweep is set on each
     * frame.
     */
    public void setDegree(float degree) {
        ValueAnimator animator = ValueAnimator.ofFloat(0, degree);
        animator.addUpdateListener(animation -> {
            applyAnimatedValue(animation);
        });
        animator.setInterpolator(new AccelerateInterpolator()); // 非线性插值器
        animator.setDuration(500); // 设置 duration = 500ms
        animator.start();
    }

    public void clearDegree() {
        mCurrentValue = 0;
        postInvalidate();
    }

    /**
     * Rounds to two decimals, for example 123.456 → 12345.6 → 12346 → 123.46.
     */
    private void applyAnimatedValue(ValueAnimator animator) {
        // Round the animated angle to two decimal places
        mCurrentValue = Math.round((float) animator.getAnimatedValue() * 100) / 100f;
        postInvalidate();
    }
}
