package com.torvalia.ptgapi.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

/**
 * @Description: 顶部渐变层
 */
public class PtgOverlayTopLinerLayout extends LinearLayout {
    public PtgOverlayTopLinerLayout(Context context) {
        super(context);
        initBackground();
    }

    public PtgOverlayTopLinerLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initBackground();
    }

    public PtgOverlayTopLinerLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBackground();
    }

    public final void initBackground() {
        try {
            // 创建 GradientDrawable
            GradientDrawable gradientDrawable = new GradientDrawable();
            // TOP_BOTTOM puts the first color at the top, so this view darkens toward its top
            // edge, mirroring the bottom overlay.
            gradientDrawable.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);

            // 顶部 50% 透明（0x80000000），底部完全透明
            int[] colors = new int[] {
                    0x80000000,  // 50% 透明度
                    0x00000000   // 完全透明
            };

            // Alpha 0x80 is 128/255, about 50%.
            gradientDrawable.setColors(colors);
            gradientDrawable.setShape(GradientDrawable.RECTANGLE);

            // 设置给当前 View
            this.setBackground(gradientDrawable);

        } catch (Exception e) {
            // On failure the view keeps no gradient background, and construction still completes.
            e.printStackTrace();
        }
    }
}
