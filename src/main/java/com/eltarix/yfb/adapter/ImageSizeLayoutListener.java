package com.eltarix.yfb.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.eltarix.yfb.bean.TenderDetailBean;

/**
 * One-shot listener: on the first layout pass it starts the image load, then unregisters.
 */
class ImageSizeLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final SearchListAdapter adapter;
    final TenderDetailBean bean;
    final ConstraintLayout layout;
    final ImageView imageView;

    ImageSizeLayoutListener(SearchListAdapter adapter, TenderDetailBean temp, ConstraintLayout layout, ImageView imageView) {
        this.adapter = adapter;
        this.bean = temp;
        this.layout = layout;
        this.imageView = imageView;
    }

    @Override
    public void onGlobalLayout() {
        // The Glide target is the layout, not imageView, so the drawable is placed on imageView by
        // hand.
        Glide.with(layout.getContext()).load(bean.imageUrl.trim()).into(new CustomViewTarget<View, Drawable>(layout) {
            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
            }

            @Override
            protected void onResourceCleared(@Nullable Drawable placeholder) {
            }

            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                // Only landscape images with a known size are resized and shown; otherwise
                // imageView is left untouched.
                if (bean.imageHeight > 0 && bean.imageWidth > 0 && (bean.imageWidth > bean.imageHeight)) {
                    int width = imageView.getMeasuredWidth();
                    // Integer math truncates the ratio to a whole percent before scaling. Example:
                    // height 300, width 400, view width 1000: 300*100/400 = 75, then 75*1000/100 =
                    // 750.
                    int height = bean.imageHeight * 100 / bean.imageWidth * width / 100;//这里保留两位小数
                    // Only ConstraintLayout params are resized; other param types keep their size.
                    if (imageView.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
                        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) imageView.getLayoutParams();
                        layoutParams.width = width;
                        layoutParams.height = height;
                        imageView.setLayoutParams(layoutParams);
                    }
                    imageView.setImageDrawable(resource);
                }
            }
        });
        // Removed at once so later layout passes do not start the load again.
        imageView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
