package com.torvalia.ptgapi.component.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Dark gray counterpart of PtgConfirmBtn. Only the fill color differs.
 */
@SuppressLint("AppCompatCustomView")
public class PtgGrayBtn extends TextView {

    public PtgGrayBtn(Context context) {
        super(context);
        initView();
    }

    public PtgGrayBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PtgGrayBtn(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {
        setGravity(Gravity.CENTER);
        // setBackground exists only from API 16; older devices use the deprecated
        // setBackgroundDrawable instead.
        if (Build.VERSION.SDK_INT < 16) {
            setBackgroundDrawable(createBackground(getContext()));
        } else {
            setBackground(createBackground(getContext()));
        }
    }


    /**
     * The result is truncated. For example, 10dp at density 2.625 is 26.25, which returns 26.
     */
    public final int dpToPx(Context context, float dp) {
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp,
                context.getResources().getDisplayMetrics()
        );
    }

    public final Drawable createBackground(Context context) {
        GradientDrawable background = new GradientDrawable();
        // The radius is capped at half the shorter side, so 45dp gives round ends on views up to
        // 90dp tall.
        background.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 45, context.getResources().getDisplayMetrics()));
        background.setColor(Color.parseColor("#323232"));
        background.setStroke(0, Color.parseColor("#323232"));
        return background;
    }
}
