package com.eltarix.moudle_search.weight;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.eltarix.moudle_search.R;
import com.eltarix.yfb.Utils.StatisticsUtil;

/**
 * @Description 竞争力评分点击使用展示的弹出框
 */
@SuppressLint("ViewConstructor")
public class CompetitivenessPopup extends BottomPopupView {

    /**
     * 使用工具按钮点击监听
     */
    private View.OnClickListener clickListener;

    /**
     * 地区
     */
    private String areas;

    public CompetitivenessPopup(@NonNull Context context, String areas) {
        super(context);
        this.areas = areas;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_competitiveness;
    }

    /**
     * initView runs after the superclass call.
     */
    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
    }

    /**
     * Set this before the user taps. With no listener, the tool button only records the statistic
     * and dismisses.
     */
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * 初始化
     */
    private void initView() {
        View tvUserTool = findViewById(R.id.tv_user_tool);
        tvUserTool.setOnClickListener(v -> onUseToolClick(tvUserTool, v));
        findViewById(R.id.tv_no_use).setOnClickListener(v -> onNoUseClick(v));
    }

    /**
     * 使用工具
     */
    private void onUseToolClick(View v, View vt) {
        // The statistic is recorded before the listener runs. The popup dismisses afterwards
        // whether or not a listener is set.
        StatisticsUtil.statistics(172030);
        if (clickListener != null) {

            clickListener.onClick(v);
        }
        dismiss();
    }

    /**
     * 暂不使用工具
     */
    private void onNoUseClick(View v) {
        // The statistic is recorded before the popup closes.
        StatisticsUtil.statistics(172031);
        dismiss();
    }
}
