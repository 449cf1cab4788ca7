package com.eltarix.yfb.bean;

import java.util.List;
import java.util.Map;

/**
 * The logged-in user's account, as yfb/getAppUserInfo returns it. UserInfoManager keeps the latest
 * copy. Membership: dengji above 0 is a personal (tender) VIP, enterpriseType above 0 an enterprise
 * member (levels 1 to 4); vipLevel is the personal VIP grade (0 gold, 1 platinum, 2 diamond, -1 or
 * null none).
 */
public class UserInfoBean extends BaseBean {
    public String openId;
    public int memberId;
    public String nickName;
    public long createTime;//注册时间(毫秒)
    public int toPassDays;//注册天数

    public int dengji;//个人会员 0否 1是
    public Integer vipLevel;//会员等级
    public int enterpriseType;//企业会员等级 0代表非企业会员
    public int accountType;//1代表企业主账号
    public boolean isSalesResource;//销售资源
    public boolean enterpriseSubGroupSwitch;//企业关键词分组开关
    public int subWordNum;//可订阅关键词个数

    public int pcShowType;//0代表未开通电脑端查看
    public String pcExpirationDate;//电脑端查看到期时间
    public int attShowType;//附件下载状态
    public String attachmentLimitDate;//附件下载到期时间
    public int attachmentLeaveCount;//附件剩余下载次数
    public String enterpriseExpiredDate;//企业会员到期时间
    public int enterpriseSurplusDayNumber;//企业会员剩余天数

    public boolean hasCompanyRecommendVip;//企业推荐权限
    public boolean bidPdtAuth;//标书产品授权
    public boolean bidOfficialAuth;//标书官方授权
    public List<Integer> njPayArea;//拟建付费地区id

    public List<Map<String, String>> pickCity;//已选城市
    public boolean isToadyAttention;//今日已关注
    public boolean nearbyNewFlag;//附近新信息
    public boolean serviceState;//专属客服已开通
    public String customerServiceLink;//客服链接
    public String bidReportUrl;//信用报告地址
    public int ifShowDXM;
    public String dxmUrl;
    public int ifShowTransferVip;//是否显示权益转让
}
