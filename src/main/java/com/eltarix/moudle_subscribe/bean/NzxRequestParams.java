package com.eltarix.moudle_subscribe.bean;

public class NzxRequestParams {

    public String openid = ""; // 用户id
    public int currentPage = 1; // 页数
    public String contentids = ""; // 上一条id 可为空
    public String projectType = ""; // 项目类型（项目级：engineering；城市级：city；园冶项目级：engineeringyeye；政务项目级：government）
    public String projectTypeName = "项目类型"; // 项目类型（项目级：engineering；城市级：city；园冶项目级：engineeringyeye；政务项目级：government）
    public String projectStage = ""; // 阶段（规划立项：1，设计定案：2，招投标：3，已中标：4，施工阶段：5）
    public String projectStageName = "项目阶段"; // 阶段（规划立项：1，设计定案：2，招投标：3，已中标：4，施工阶段：5）
    public String areaIds = "";  // 地区ids，逗号分割
    public String batchno = ""; // 下一状态数据批次id 可为空
    public boolean isPullRefresh = false; // 1代表是否滑动， 0代表刷新数据
    public boolean isPay = false; // 1代表付费过来，如果是付费过来，关闭消息提示，如果获取用户信息，把全部状态置为可用
    public String areaName = ""; // 付费过来地区名称
    /**
     * Has no initializer, so it is 0 unless it is set.
     */
    public int informationPushId; //和新版本appid区分！
    public boolean appShare = false; // 1代表app的分享信息请求，默认false，非app分享信息请求

    /**
     * Only openid is set here. currentPage starts at 1, and the two name fields start with label
     * text rather than "".
     */
    public NzxRequestParams(String openid) {
        this.openid = openid;
    }
}
