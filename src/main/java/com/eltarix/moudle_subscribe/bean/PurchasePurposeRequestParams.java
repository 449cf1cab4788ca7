package com.eltarix.moudle_subscribe.bean;

import com.eltarix.common_base.base.base_kotlin.KeywordGroup;

import java.util.ArrayList;
import java.util.List;

public class PurchasePurposeRequestParams {

    public String openid = ""; // 用户id
    public String type = ""; // 我的定制中我的设置为空，默认值为总定制范围-"totalFocus"
    public String batchno = ""; // 下一状态数据批次id可为空
    public int currPage = 1; // 当前页数
    //是否开启扩展词  extendedWord-true，不开启-false
    public boolean extendedWord = false;
    public String beginTime = "";
    public String endTime = "";
    public String areaId = "";
    public String areaNames = "";

    public int msgType = 0; // 消息类型，0 非推送，1推送
    public boolean push = false; // 是否推送 默认false
    public boolean appShare = false; // 1代表app的分享信息请求，默认false，非app分享信息请求
    /**
     * This field and the three below have no initializer, so they stay null unless set, unlike the
     * "" defaults above.
     */
    public String contentids;
    public String timeType;
    public String dyPage; // 当前页，用于订阅页处理数据
    public String ewPage; // 批次+唯一标识，用于订阅页处理数据(扩展词用的)
    public boolean isHaveData = false; // 是否强行拉取历史数据 默认false
    public boolean isPullRefresh = false; // 1代表是否滑动， 0代表刷新数据

    // 分组关键词筛选
    public List<KeywordGroup> groupSubLists = new ArrayList<>();
    // 获取分组关键词列表的字符串
    public String getGroupSubListString() {
        // Same joining rule as MySubInfoListParams: blank keywords are dropped and the rest are
        // trimmed and comma-joined. For example, " x ", "" and "y" give "x,y".
        if (groupSubLists == null || groupSubLists.isEmpty()) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (KeywordGroup item : groupSubLists) {
            String keywords = item.getInputKeywords();
            if (keywords != null && !keywords.trim().isEmpty()) {
                if (sb.length() > 0) {
                    sb.append(",");
                }
                sb.append(keywords.trim());
            }
        }
        return sb.toString();
    }

    /**
     * Only openid is set here; paging starts at currPage 1.
     */
    public PurchasePurposeRequestParams(String openId) {
        this.openid = openId;
    }

}
