// Stand-in for XPopup (not served by any registry reachable here): only the members this app calls.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.lxj.xpopup.core.CenterPopupView;

/** Centred loading popup: the given layout, or with layout id 0 a spinner on a dark rounded box. */
public class LoadingPopupView extends CenterPopupView {
    private final int bindLayoutId;

    public LoadingPopupView(Context context, int bindLayoutId) {
        super(context);
        this.bindLayoutId = bindLayoutId;
    }

    @Override
    protected int getImplLayoutId() {
        return bindLayoutId;
    }

    @Override
    protected void addInnerContent() {
        super.addInnerContent();
        if (bindLayoutId != 0) return;
        float density = getResources().getDisplayMetrics().density;
        int padding = (int) (20 * density);
        GradientDrawable box = new GradientDrawable();
        box.setColor(Color.parseColor("#CC000000"));
        box.setCornerRadius(10 * density);
        View content = getPopupContentView();
        content.setBackground(box);
        content.setPadding(padding, padding, padding, padding);
        ((FrameLayout) content).addView(new ProgressBar(getContext()),
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        o();
    }

    /** Called once the loading views exist (from onCreate). */
    protected void o() {
    }
}
