package com.torvalia.ptgapi.component.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cj.ad.ly.R;

import com.torvalia.ShakeAnimation;

/**
 * Round translucent badge holding a shaking icon. The shake runs only while the view is attached
 * and its window is visible.
 */
public class PtgShakeView extends LinearLayout {
    private static final int BUTTON_SIZE_DP = 80;

    public int iconSize;
    public ImageView icon;
    public Animation shakeAnimation;

    public PtgShakeView(Context context) {
        super(context);
        init( context);
    }

    public PtgShakeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PtgShakeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init( context);
    }

    public final int dpToPx(Context context, float dp) {
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp,
                context.getResources().getDisplayMetrics()
        );
    }

    public void createShakeAnimation() {
        // The animation is built only once. After release() it stays null, so startShake does
        // nothing.
        if (shakeAnimation == null) {
            final int angleDegrees = -35;
            // A pivot of half the icon size is the icon's center, e.g. (80, 80) for a 160px icon.
            float pivotX = iconSize / 2f;
            float pivotY = iconSize / 2f;
            shakeAnimation = new ShakeAnimation(angleDegrees, -angleDegrees, pivotX, pivotY);
            shakeAnimation.setDuration(800);
            // With REVERSE and INFINITE, each 800ms leg plays back the other way, with no end.
            shakeAnimation.setRepeatMode(Animation.REVERSE);
            shakeAnimation.setRepeatCount(Animation.INFINITE);
        }
    }

    public void stopShake(View view) {
        if (view != null) {
            view.clearAnimation();
        }
    }

    public final void init(Context context) {
        // iconSize must be set before createIcon and createShakeAnimation, since both read it. For
        // example, 80dp at density 2 gives 160px.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, BUTTON_SIZE_DP, this.getResources().getDisplayMetrics());
        iconSize = size;
        setLayoutParams(new LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        this.setGravity(Gravity.CENTER);
        if (Build.VERSION.SDK_INT < 16) {
            setBackgroundDrawable(createBackground(getContext()));
        } else {
            setBackground(createBackground(getContext()));
        }
        icon = createIcon(context);
        this.addView(icon);
        createShakeAnimation();
    }

    public final Drawable createBackground(Context context) {
        GradientDrawable background = new GradientDrawable();
        // A 100dp radius exceeds half of the 80dp icon, so the wrapped badge is drawn as a circle.
        background.setCornerRadius(dpToPx(context, 100));
        // Alpha 0x99 is 153/255, about 60% opaque.
        background.setColor(0x99333333);  // #99333333 半透明
        return background;
    }

    public void startShake(View view) {
        if (view != null && shakeAnimation != null) {
            // Clearing first makes a repeated start begin from the first frame.
            view.clearAnimation();
            view.startAnimation(shakeAnimation);
        }
    }

    public void release() {
        stopShake(icon);
        shakeAnimation = null;
    }

    public final ImageView createIcon(Context context) {
        int iconPadding = dpToPx(context, 10);
        ImageView btn = new ImageView(context);
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(iconSize, iconSize);
        btn.setLayoutParams(iconParams);
        btn.setImageResource(R.drawable.ptg_icon_shark);
        btn.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
        btn.setRotation(0);
        btn.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        return btn;
    }

    public final void handleVisibility(int visibility) {
        // Any state other than VISIBLE, including INVISIBLE, stops the shake.
        if (visibility == View.VISIBLE) {
            startShake(icon);
        } else {
            stopShake(icon);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (getVisibility() == View.VISIBLE) {
            startShake(icon);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopShake(icon);
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Window visibility changes, such as the screen going to the background, start or stop the
        // shake here.
        handleVisibility(visibility);
    }
}
