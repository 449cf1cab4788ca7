package com.eltarix.moudle_subscribe.ui.weight;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.eltarix.common_base.util.DensityUtil;
import com.eltarix.common_base.util.ScreenUtils;
import com.eltarix.yfb.Utils.AnimitUtils;

/**
 * Image view that loads a remote image as its background, slides vertically when shown, then
 * shakes.
 */
public class GiftView extends AppCompatImageView {

    public GiftView(Context context) {
        super(context);
        // Cached once at construction and used by show() to place the slide.
        screenHeight = ScreenUtils.getScreenHeight(context);
    }

    public GiftView(Context context, AttributeSet attrs) {
        super(context, attrs);
        screenHeight = ScreenUtils.getScreenHeight(context);
    }

    public GiftView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        screenHeight = ScreenUtils.getScreenHeight(context);
    }

    /**
     * True from animation start to end. While it is true, show() returns early so slides do not
     * overlap.
     */
    boolean animating;

    int screenHeight;

    private Animator.AnimatorListener listener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {
            animating = true;

        }

        @Override
        public void onAnimationEnd(Animator animation) {
            animating = false;
            AnimitUtils.startShakeByViewAnim(GiftView.this, 5f, 800L);
        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    };

    /**
     * Needs existing layout params. w and h are halved by integer division before dp conversion,
     * so 75 x 120 becomes 37 x 60 dp.
     */
    public void setImage(String url, int w, int h) {
        getLayoutParams().width = DensityUtil.dp2px(w / 2);
        getLayoutParams().height = DensityUtil.dp2px(h / 2);
        requestLayout();
        Glide.with(this).load(url).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                // Applied as the background, so it stretches to the size set above.
                setBackground(resource);
            }
        });

    }


    public void show() {
        if (animating) {
            return;
        }
        Rect rect = new Rect();
        GiftView.this.getGlobalVisibleRect(rect);
        // Example: top 1600, screen height 2400, measured height 200 gives 1600 - 600 + 100 = 1100
        // px.
        int height = rect.top - screenHeight / 4 + GiftView.this.getMeasuredHeight() / 2;
        GiftView.this.animate().translationY(height).setInterpolator(new FastOutSlowInInterpolator())
                .setDuration(1500).setListener(listener).start();
    }
}
