package com.eltarix.moudle_subscribe.bean;

import com.eltarix.common_base.base.base_kotlin.KeywordGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * =======================
 * 备注：分组关键词筛选
 * =======================
 */
public class MySubInfoListParams {

    public String openid = ""; // 用户id
    public String mobanid = ""; // 定制模板id
    public String type = ""; // 我的定制中我的设置为空，默认值为总定制范围-"totalFocus"
    public int currPage = 1; // 当前页数
    public boolean isPayArea = false; // 是否是付费定制
    public boolean semInfo = true; // 是否强行拉取历史数据 默认true
    public boolean isExpand = false; // 是否显示更多字段 默认false
    public String keywords = "";
    public String batchno = ""; // 下一状态数据批次id可为空
    public String areaId = "";
    public String areaNames = ""; // areaId对应的名称
    public boolean push = false; // 是否推送 默认false
    public boolean isHaveData = false; // 是否显示上部分设置 默认false
    public String ids = "";
    public String infoTypeName = "";
    public int noticeType = 0;
    public String comeFromType = "0";  // 0 定制信息列表页面，1 我的定制列表页面，能用到是一期，第一个页面没有传入值的时候
    public boolean isAdvancedFilter = false; // 是否高级过滤
    public boolean extendedWord = false; // 是否开启扩展词
    public String contentids = ""; // contentids，上一条数据的id
    public boolean appShare = false; // 1代表app的分享信息请求，默认false，非app分享信息请求

    // 分组关键词筛选
    public List<KeywordGroup> groupSubLists = new ArrayList<>();
    // 获取分组关键词列表的字符串
    public String getGroupSubListString() {
        // A null or empty list gives "" rather than null.
        if (groupSubLists == null || groupSubLists.isEmpty()) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (KeywordGroup item : groupSubLists) {
            String keywords = item.getInputKeywords();
            // Blank keywords are skipped and the rest are trimmed, so no empty entries or doubled
            // commas appear. For example, "a", "  " and " b " give "a,b".
            if (keywords != null && !keywords.trim().isEmpty()) {
                // The comma goes only before the second and later entries.
                if (sb.length() > 0) {
                    sb.append(",");
                }
                sb.append(keywords.trim());
            }
        }
        return sb.toString();
    }

    /**
     * Only openid is set here; every other field keeps its default, with paging starting at page
     * 1.
     */
    public MySubInfoListParams(String openid) {
        this.openid = openid;
    }

    @Override
    public String toString() {
        // Prints only part of the fields; the value labelled isShowLoading is isHaveData.
        return "MySubInfoListParams{" +
                "openid='" + openid + '\'' +
                ", mobanid='" + mobanid + '\'' +
                ", type='" + type + '\'' +
                ", currPage=" + currPage +
                ", isPayArea=" + isPayArea +
                ", semInfo=" + semInfo +
                ", isExpand=" + isExpand +
                ", keywords='" + keywords + '\'' +
                ", batchno='" + batchno + '\'' +
                ", areaId='" + areaId + '\'' +
                ", push=" + push +
                ", isShowLoading=" + isHaveData +
                ", contentids=" + contentids +
                ", appShare=" + appShare +
                '}';
    }
}
