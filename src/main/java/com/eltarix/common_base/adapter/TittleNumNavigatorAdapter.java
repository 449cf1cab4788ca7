package com.eltarix.common_base.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.eltarix.common_base.util.DensityUtil;
import com.eltarix.common_base.weight.BadgeTittleView;
import com.eltarix.common_base.weight.BoldTypeClipPagerTitleView;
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
 * 顶部Tab标签
 */

public class TittleNumNavigatorAdapter extends CommonNavigatorAdapter {
    private List<NumTitleBean> mDataList = new ArrayList<>();

    private TitleClick click;
    private boolean isSelectRedHide = true;

    private float mBoldType = 0.0f;
    /**
     * 标签title控件的特殊设置内外边距
     */
    public int titleHorizonPadding = 0;
    public int titleHorizonMargin = 0;

    private void notifyTitleClick(int position, View view) {
        if (click != null) {
            click.onClick(view, position);
        }
    }

    public void setTitleClick(TitleClick click) {
        this.click = click;
    }

    public interface TitleClick {
        void onClick(View view, int position);
    }

    private boolean isShowRedPoint = false;

    /**
     * Read only when a title view is built, so it affects only views created afterwards, for
     * example after the navigator is refreshed.
     */
    public void setShowRedPoint(boolean showRedPoint) {
        isShowRedPoint = showRedPoint;
    }

    public TittleNumNavigatorAdapter(List<NumTitleBean> dataList) {
        this.mDataList = dataList;
    }

    public TittleNumNavigatorAdapter(List<NumTitleBean> dataList, float mBoldType) {
        this.mDataList = dataList;
        this.mBoldType = mBoldType;
    }

    public TittleNumNavigatorAdapter(List<NumTitleBean> dataList, boolean isSelectRedHide) {
        this.mDataList = dataList;
        this.isSelectRedHide = isSelectRedHide;
    }

    @Override
    public int getCount() {
        // A null list counts as zero tabs, so no title view is requested and the list is never
        // read.
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        BoldTypeClipPagerTitleView bctcptv = new BoldTypeClipPagerTitleView(context, mBoldType);
        // Both values are in dp and applied only when positive; zero or negative keeps the title
        // view's own padding and layout params.
        if (titleHorizonPadding > 0) {
            bctcptv.setPadding(DensityUtil.dip2px(context, titleHorizonPadding), 0,
                    DensityUtil.dip2px(context, titleHorizonPadding), 0);
        }
        if (titleHorizonMargin > 0) {
            ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                    ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                    ViewGroup.MarginLayoutParams.MATCH_PARENT
            );
            params.leftMargin = DensityUtil.dip2px(context, titleHorizonMargin);
            params.rightMargin = DensityUtil.dip2px(context, titleHorizonMargin);
            bctcptv.setLayoutParams(params);
        }
        bctcptv.setText(mDataList.get(index).titile);
        bctcptv.setTextSize(UIUtil.dip2px(context, 15.0));

        bctcptv.setTextColor(Color.parseColor("#191919"));
        // The index is captured per view, so the listener reports the tab that was built at this
        // position.
        bctcptv.setOnClickListener(view -> notifyTitleClick(index, view));

        bctcptv.setClipColor(Color.parseColor("#337DFF"));
        // Only a positive num wraps the title in a badge view; zero or negative returns the plain
        // title view, so that tab shows no badge.
        if (mDataList.get(index).num > 0) {
            BadgeTittleView badgeRenderView = new BadgeTittleView(context, bctcptv);
            badgeRenderView.setShowRedPoint(isShowRedPoint);
            badgeRenderView.setSelectRedHide(isSelectRedHide);
            badgeRenderView.setBadgeView(context, mDataList.get(index).num);
            return badgeRenderView;
        } else {
            return bctcptv;
        }
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setLineHeight(DensityUtil.dip2px(context, 4));
        indicator.setLineWidth(DensityUtil.dip2px(context, 20));
        // A radius of half the 4dp height gives the line fully rounded ends.
        indicator.setRoundRadius(DensityUtil.dip2px(context, 2));
        indicator.setYOffset(DensityUtil.dp2px(6));
        // In exact mode the line keeps the fixed 20dp width instead of following the title width.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setColors(Color.parseColor("#337DFF"));
        return indicator;
    }
}
