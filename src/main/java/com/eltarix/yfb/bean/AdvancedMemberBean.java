package com.eltarix.yfb.bean;

import java.util.List;

/**
 * Prices are strings, so callers must parse them before any arithmetic.
 */
public class AdvancedMemberBean extends BaseBean {

    public List<ZbOpeningDurationBean> engineerOpeningDurationList;
    public ZbPcBean engineerPc;
    public ZbInputBean inputParam;
    public ZbUnitPriceBean unitPrice;
    public String activityBannerUrl; //"活动banner图",
    public boolean whetherShowActivityBanner; //"是否显示活动背景",
    public String originalTotalPrice;
    public String actualTotalPrice;
    public boolean whetherShowPcModule; //是否显示PC端样式
}
