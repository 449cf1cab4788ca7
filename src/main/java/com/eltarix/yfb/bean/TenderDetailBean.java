package com.eltarix.yfb.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;

/**
 * A list row whose layout is chosen by getItemType. The constants below are the allowed itemType
 * values.
 */
public class TenderDetailBean extends BaseBean implements MultiItemEntity {
    /**
     * Values must stay unique, since each one selects a distinct row type. They are not
     * contiguous: 5 is unused.
     */
    public static final int TENDER_TEXT = 1;//文本搜索类型搜索的招标信息
    public static final int TENDER_IMG = 2;//图片搜索类型搜索的采购意向信息
    public static final int PRODUCT_TEXT = 3;//文本搜索类型搜索的产品信息
    public static final int PRODUCT_IMG = 4;//图片搜索类型搜索的产品信息
    public static final int PRODUCT_DIRECT_TEXT = 6;//直接搜索相似产品情况下的文本类型搜索的产品信息
    public static final int TENDER_TEXT_WIN = 7;//招标中标信息
    public static final int TENDER_TEXT_DYNAMIC = 8;//招标动态
    public static final int TENDER_SUPERIOR_QUALITY = 9;//优质招标项目
    public static final int PURCHASE_PURPOSE = 10;//采购意向
    public static final int TOP_PURCHASE_PURPOSE = 11;//置顶采购意向
    public static final int FORECAST_MESSAGE = 12;//预测类信息
    public static final int CONTRACT_BUSINESS_OPPORTUNITY = 13;//合同商机信息
    public static final int BUSINESS = 14;  //商机

    /**
     * This is 27, declared out of order among 14 to 30. The next free value is 31.
     */
    public static final int EXPAND_CUSTOMER = 27;   //拓展客户
    public static final int BUSINESS_SUBSCRIBE = 15;  //商机订阅 
    public static final int BUSINESS_SUBSCRIBE_RECOMMEND = 16;  //商机订阅智能推荐
    public static final int BUSINESS_SUBSCRIBE_DYNAMIC = 17;  //商机订阅头部动态
    public static final int BID_BOOK_TEXT = 18;//标书模板
    public static final int TOP_SHARE_PURCHASE_PURPOSE = 19;//下载app置顶分享采购意向
    public static final int TENDER_TEXT_TOP = 20;//文本类招标置顶分享(招标)
    public static final int TENDER_TEXT_WIN_TOP = 21;//文本类招标置顶分享(中标)
    public static final int FORECAST_MESSAGE_TOP = 22;//文本类招标置顶分享(预测)
    public static final int CONTRACT_BUSINESS_OPPORTUNITY_TOP = 23;//文本类招标置顶分享(合同)
    public static final int PRODUCT_TEXT_TOP = 24;//文本类招标置顶分享(产品)
    public static final int BUSINESS_SUBSCRIBE_TOP = 25;//文本类招标置顶分享(商机订阅)
    public static final int INDUSTRIAL_EXHIBITION = 26;//工业库
    public static final int EXPAND_DETAIL_LIST_CUSTOMER = 28;//客户详情列表类型拓客
    public static final int PRE_BUSINESS_OPPORTUNITY = 29;
    public static final int SEARCH_ENTERPRISE_LIST = 30;

    //默认搜索信息类型
    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    /**
     * Rows that never set a type render as TENDER_TEXT.
     */
    public int itemType = TENDER_TEXT;
    public boolean isShowNew;
    public int headIndex;//是否头部
    public int averageInterval;

    public String imageUrl; //产品图片
    public String imgType;
    public String pictureUrl;
    //录音转译文字赋值
    public String searchKey;
    public String searchId;

    /**
     * 长按删除标志
     */
    public boolean showSelectBtn = false;
    public boolean selected = false;

    //bulletin model
    public String type;                 //公告分类
    public String nature;               //公告类型
    public String title;                //公告标题
    public String titleText;
    public String publicityDeadline;    //公示时间
    public String status;               //状态：中标、终止
    public String area;                 //区域
    public String amount;               //金额
    public boolean ifSub;               //是否已经订阅
    public boolean ifContactLabel;      //联系方式标签 检测是否联系方式 true付费，false免费
    public boolean ifPurchase;          //是否已经购买
    public boolean ifzRead;             //是否已经看过
    public String timeDesc;             //时间距离
    public String unit;                 //未转义金额单位[元, 万元, 亿元]
    public String unitTypeName;
    public long cityCode;
    public boolean epLabel;
    public boolean excellentEnterprise;
    public String amountUnit;//万元
    public boolean showAmount;
    public boolean showAddress;
    public boolean showPhone;
    public boolean showBiddingEnterprise;
    public boolean hasAddress;
    public boolean contacts; //true 有联系方式，false 没有联系方式
    public String contactName;
    public boolean visited; //是否浏览过
    /**
     * These default to 1 rather than 0, so dividing by either is defined before real sizes are
     * set.
     */
    public int imageWidth = 1;
    public int imageHeight = 1;
    public String timesTips;
    public String uptime;
    public String updateTime;
    //整改通知书
    public String zhaoBiaoUnit;
    public String zhaoBiaoUnitHighlight;
    public String zhaoBiaoUnitName;
    public String content;
    public String jumpUrl;
    public long exposureType;
    public long buriedPointType;
    public long buriedPointExposure;
    public long buriedPointClick;
    public String buriedPointValue;
    //置顶
    public boolean isAppShareTop;
    //藏起
    public boolean isViewed;
    /**
     * 0招标   1中标
     */
    public int zhaoOrZhongFlag;
    public String extractQualification;//资质要求
    public String productRange;//品目范围

    //预测类
    public int informationType;
    public String contentType;
    public String lastXmgj;//项目工具
    public String estimateTime;//预测时间
    public String estimateCalculateTime;
    public String projectType;//项目类型
    public String investmentAmount;//投资预估
    public String xmlx;//新型
    public String yzlx;//已征类型
    public String xmjd;//项目进度
    public String turnoverRate;//周转率
    public String regCapital;//注册资本
    public String staffNumRange;//人员规模

    public String mateKeywords;//匹配关键字
    public String mateArea;//匹配区域

    public String provinceName;
    public String provinceId;
    /**
     * This is typed Object, so its runtime type depends on the parsed value. Check it before
     * casting.
     */
    public Object provinceCode;
    public String companyType;
    public boolean isPurchasePrediction;

    //合同类型
    public String distanceAddress;
    public long rawid;//合同id
    public String orderCategory;// 合同分类
    public String distanceStr;
    public String address;
    public String lng;
    public String lat;

    public String areaName;
    //合同结束时间
    public String expirationTime;
    public String endTime;

    public String name;
    //合同主键id
    public String contentId;

    //订阅招标中标
    public String timeText;
    public String webTitle;

    //遴选公告
    public String projectTime;
    public String approvalTime;
    public String approvalReplyTime;

    //意向
    public int cooperateCompanyCount;
    public int contactNum;
    public String areaText;
    public String changeSupplierFrequency;
    public String id;
    public String budgetAmount;//预算金额
    public String releaseTime;//发布时间
    public String desc;//省份城市
    public boolean isFirstZhaobiao;//首次招标
    public boolean isPurchase = false;
    public String purchaseId;
    /**
     * A nested item of the same type that may be null. setPurchaseInfo copies from such an item.
     */
    public TenderDetailBean purchaseIntentionInfo;
    public boolean fromCollectList;

    public String relationId;
    public String regStatus;

    public String directSearchKeyword;

    public String zhongBiaoUnit;//中标单位分公司
    public String zhongBiaoUnitName;//中标单位
    public String tenderEndTime;//投标截至日
    public String industry;//行业


    //拓客
    public String legalPersonName;//法人姓名
    public String companyGroup;//所属集团
    public String companyShortName;

    //app钱里码内容分享传过去的人id
    public String sessionNo;

    //高新企业
    public int corporateWelfare;

    public int adSize;
    public int adIndex;

    public String creditCode;


    //读秒服务站内消息跳转
    public int typeValue;
    public int msgType;


    //读秒服务站内消息跳转
    public int pay;
    public int sortFlag;
    public String upTime;

    public int adPositionType;
    public int purchaseDesc;

    public int payStatus;
    public int orderId;

    public String companyNameShort;//公司简称
    public String companyNameType;//公司简称类型数字

    public boolean relationMeFlag;//当前是否跟本人有关系

    public String formUrl;

    public String sourceFlag;

    public String industryType3;
    public boolean newMsg;

    /**
     * Boxed, so it is null when absent and unboxing throws.
     */
    public Boolean coverUp;
    //区域ID，非关键词搜索产品列表才有
    public String areaId;

    //供应标识
    public String companyNameMarked;//供应标识cxt  1--精品政企地产；2--精品政企IT
    public String purchaseIntentionId;
    public String subscribeScopeName; //展示 名称
    public String redWords;//login->关键词

    public int purchasePosition;//采购意向

    /**
     * Gson maps the JSON keys named in these annotations to the fields. Renaming the Java field
     * keeps the mapping, but changing the annotation string breaks it.
     */
    @SerializedName("contentDate")
    public String publishDate;
    @SerializedName("contentName")
    public String fileName;//招标文件名称
    @SerializedName("contentExt")
    public String fileType;//类型
    public String imgSrc;
    //正文总页数
    @SerializedName("contentPageCount")
    public String filePageCount;
    public String previewUrls;//预览图URL列表
    public int purchaseType;//采购类型
    public int redRedmind;//订阅服务换新《是否要显示红点 0没有,1有》
    public int shortNameBg;
    //需求采购方数量
    public int linkmanNumber;
    //历史类型 1投标人2采购人3代理机构4联系方式5相关项目6履约记录
    public int historyType;

    public String oldZhaoBiaoUnit;
    public int order;
    public boolean isFindCompany;

    public boolean showTitle;
    public int boutiqueProject;
    public int contentCount;
    public boolean showNewIcon;
    //高新供应
    public String enName;

    public int detailPageType;//详情页面类型:0招标8中标7预测3客户意向

    public List<HashMap<String, String>> labelList;

    public String isAttention;

    //投标人
    public String companyName;

    public int pageCompanyType;

    public String companyLocationLngLatRpt;

    public int businessItemType = 0; //0默认类型，1新的招标/中标信息，2合同商机信息

    public String vipRemindLabel;//vip提示
    public boolean isShowBottomLine = true;
    public boolean isShowBottomLineForForecast = false;

    /**
     * Separate from contentId above. The two bind to keys that differ only in case.
     */
    public String contentid;
    public int subscribeScope = 0;//搜索范围 0:原文搜索 1:摘要搜索
    public int searchPageCompanyType = 0;

    /**
     * 用采购意向数据填充当前条目
     */
    public void setPurchaseInfo(TenderDetailBean bean) {
        // id takes bean.purchaseIntentionId, not bean.id. Only these thirteen fields are
        // overwritten; itemType and everything else keep their current values. A null bean throws
        // NullPointerException.
        id = bean.purchaseIntentionId;
        amount = bean.amount;
        title = bean.title;
        desc = bean.desc;
        budgetAmount = bean.budgetAmount;
        estimateTime = bean.estimateTime;
        releaseTime = bean.releaseTime;
        fromCollectList = bean.fromCollectList;
        relationId = bean.relationId;
        redWords = bean.redWords;
        area = bean.area;
        showNewIcon = bean.showNewIcon;
        purchasePosition = bean.purchasePosition;
    }

}
