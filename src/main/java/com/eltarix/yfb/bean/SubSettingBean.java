package com.eltarix.yfb.bean;

import android.text.TextUtils;

import com.eltarix.common_base.base.base_kotlin.SubscribeKeywordGroup;
import com.eltarix.common_base.util.UserInfoManager;

import java.util.List;

public class SubSettingBean extends BaseBean {

    /**
     * enterpriseArea : 广西省
     * freeArea : 全国,国外,广西省,河北省,河南省,云南省,北京市,湖南省,广东省,四川省,福建省,山东省,山西省,重庆市,贵州省,黑龙江省,上海市,浙江省,天津市
     * excludeKw :
     * allPayArea : 内蒙古自治区,北京市,河北省,天津市,陕西省,吉林省,安徽省,福建省,湖南省,山东省,江西省,广西壮族自治区,甘肃省,宁夏回族自治区,贵州省,河南省,四川省,江苏省,辽宁省,重庆市,广东省,海南省,云南省,黑龙江省,山西省,上海市,浙江省,湖北省,青海省,新疆维吾尔自治区,西藏自治区
     * payArea : 天津市,陕西省,吉林省,福建省,湖南省,江西省,内蒙古自治区,广西壮族自治区,宁夏回族自治区,河南省,辽宁省,广东省,海南省,云南省,黑龙江省,山西省,上海市,浙江省,湖北省,青海省,北京市,河北省,内蒙古(蒙),辽宁(辽),吉林(吉),黑龙江(黑),山西(晋),安徽(皖),山东(鲁),河南(豫),湖北(鄂),湖南(湘),广东(粤),广西(桂),海南(琼),重庆(渝),四川(川或蜀),贵州(黔或贵),云南(滇或云),陕西(陕或秦),甘肃(陇),青海(青),宁夏(宁),香港,澳门
     * projectPayArea : 天津市,陕西省,吉林省,安徽省,福建省,湖南省,江西省,河北省,内蒙古自治区,广西壮族自治区,宁夏回族自治区,河南省,四川省,江苏省,辽宁省,山东省,广东省,海南省,云南省,黑龙江省,山西省,上海市,浙江省,湖北省,青海省,新疆维吾尔自治区,西藏自治区,北京市
     * freedyType : 0
     * subscriptions : [{"area":"辽宁","fb_key":"测试","kw":"测试","kw1":"测试"},{"area":"天津","fb_key":"天","kw":"天","kw1":"天"}]
     */

    public String enterpriseArea;
    public String freeArea;
    public String excludeKw;
    public String allPayArea;
    public String payArea;
    public String projectPayArea;
    public String showArea;
    public int freedyType;
    /**
     * Read only through getFreeArea; the class has no getter for it.
     */
    private String groupFreeAre;
    public List<SubscribeKeywordGroup> subscriptions;
    public String keywords;
    public String openId;

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String autoRenewalAreas;
    public String dyNotPayArea;
    public boolean showLeadFlowEntrance;

    public String getShowArea() {
        return showArea;
    }

    public boolean isShowLeadFlowEntrance() {
        return showLeadFlowEntrance;
    }

    public void setShowLeadFlowEntrance(boolean showLeadFlowEntrance) {
        this.showLeadFlowEntrance = showLeadFlowEntrance;
    }

    public String getEnterpriseArea() {
        return enterpriseArea;
    }

    public void setEnterpriseArea(String enterpriseArea) {
        this.enterpriseArea = enterpriseArea;
    }

    /**
     * Without user info, or with the enterprise sub-group switch off, this returns freeArea. With
     * the switch on it prefers the group value and falls back to freeArea when that value is null
     * or "".
     */
    public String getFreeArea() {
        if (UserInfoManager.getInstance().getUserInfo() == null || !UserInfoManager.getInstance().getUserInfo().enterpriseSubGroupSwitch) {
            return freeArea;
        } else if (!TextUtils.isEmpty(groupFreeAre)) {
            return groupFreeAre;
        } else {
            return freeArea;
        }
    }

    public void setGroupFreeArea(String groupFreeAre) {
        this.groupFreeAre = groupFreeAre;
    }

    public void setFreeArea(String freeArea) {
        this.freeArea = freeArea;
    }

    public String getExcludeKw() {
        return excludeKw;
    }

    public void setExcludeKw(String excludeKw) {
        this.excludeKw = excludeKw;
    }

    public String getAllPayArea() {
        return allPayArea;
    }

    public void setAllPayArea(String allPayArea) {
        this.allPayArea = allPayArea;
    }

    public String getPayArea() {
        return payArea;
    }

    public void setPayArea(String payArea) {
        this.payArea = payArea;
    }

    public String getProjectPayArea() {
        return projectPayArea;
    }

    public void setProjectPayArea(String projectPayArea) {
        this.projectPayArea = projectPayArea;
    }

    public int getFreedyType() {
        return freedyType;
    }

    public void setFreedyType(int freedyType) {
        this.freedyType = freedyType;
    }


    /**
     * With the switch off this returns keywords as stored, which may be null. With the switch on
     * it ignores keywords and joins each group's trimmed kw1.
     */
    public String getKw() {
        if (UserInfoManager.getInstance().getUserInfo() == null || !UserInfoManager.getInstance().getUserInfo().enterpriseSubGroupSwitch) {
            return keywords;
        } else {
            List<SubscribeKeywordGroup> subscriptions = this.subscriptions;
            // A null or empty group list gives "", never null.
            if (subscriptions == null || subscriptions.isEmpty()) return "";
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < subscriptions.size(); i++) {
                SubscribeKeywordGroup data = subscriptions.get(i);
                // Null groups and null or blank kw1 values are skipped. For example, kw1 " 测试 ",
                // null, "天" gives "测试,天".
                if (data != null && data.getKw1() != null && !data.getKw1().trim().isEmpty()) {
                    // The comma goes only between kept entries, so the result never starts or ends
                    // with one.
                    if (stringBuilder.length() > 0) stringBuilder.append(",");
                    stringBuilder.append(data.getKw1().trim());
                }
            }
            return stringBuilder.toString();
        }
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }
}
