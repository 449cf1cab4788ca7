/*
 * Supplies a MagicIndicator CommonNavigator with one scaling title per NumTitleBean and a rounded
 * line indicator. getCount and getTitleView both read the list given to the constructor, which is
 * held by reference, so titles reflect that list as it stands when the navigator asks. Clicks
 * reach the optional TitleClick with the tab's index. A title whose num is positive is wrapped in
 * a badge view.
 */
package com.eltarix.common_base.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.eltarix.common_base.util.DensityUtil;
import com.eltarix.common_base.weight.BadgeTittleView;
import com.eltarix.common_base.weight.ScaleTransitionPagerTitleView;
import com.eltarix.yfb.bean.NumTitleBean;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * <p>
 * 顶部Tab标签：选中的标签放大，未选中的缩小，数量大于0时带角标
 */
public class ScaleTittleNumNavigatorAdapter extends CommonNavigatorAdapter {
    /**
     * The initial empty list is replaced by the constructor argument, and a null argument makes
     * getCount report 0.
     */
    private List<NumTitleBean> mDataList = new ArrayList<>();

    /**
     * Stays null until setTitleClick is called. Until then a tap on a title does nothing.
     */
    private TitleClick click;

    public ScaleTittleNumNavigatorAdapter(List<NumTitleBean> dataList) {
        this.mDataList = dataList;
    }

    public void setTitleClick(TitleClick click) {
        this.click = click;
    }

    public interface TitleClick {
        void onClick(View view, int position);
    }

    @Override
    public int getCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        ScaleTransitionPagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
        titleView.setText(mDataList.get(index).titile);
        titleView.setTextSize(UIUtil.dip2px(context, 16.0));
        titleView.setTextColor(Color.parseColor("#191919"));
        // The clip colour matches the indicator line colour set in getIndicator.
        titleView.setClipColor(Color.parseColor("#337DFF"));
        // Each listener captures its own index. click is read when the tap happens, so a listener
        // set after the views exist still gets the taps.
        titleView.setOnClickListener(view -> {
            if (click != null) {
                click.onClick(view, index);
            }
        });
        // A num of 0 or less returns the plain title. With num 3, the title is wrapped in a
        // BadgeTittleView given 3, and that wrapper is the view the navigator places.
        if (mDataList.get(index).num > 0) {
            BadgeTittleView badgeRenderView = new BadgeTittleView(context, titleView);
            badgeRenderView.setBadgeView(context, mDataList.get(index).num);
            return badgeRenderView;
        }
        return titleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // Gives a 20dp by 4dp line with 2dp rounded ends. MODE_EXACTLY keeps that fixed width
        // instead of sizing the line to the title.
        indicator.setLineHeight(DensityUtil.dip2px(context, 4));
        indicator.setLineWidth(DensityUtil.dip2px(context, 20));
        indicator.setRoundRadius(DensityUtil.dip2px(context, 2));
        indicator.setYOffset(DensityUtil.dp2px(6));
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setColors(Color.parseColor("#337DFF"));
        return indicator;
    }
}
