package com.eltarix.common_base.base.base_kotlin

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * @description 足迹数据实体
 */
data class FootItemData(
        var item_type: Int = DATA_TYPE,
        var date: String,
        var selected: Boolean = false,
        var showSelectBtn: Boolean = false,
        val areaId: Int = 0,
        val areaName: String = "",
        val content: String = "",
        val contentid: String = "",
        val footprintId: Int? = 0,
        val footprintTime: String = "",
        val infoType: String = "",
        val title: String = "",
        private var type: String? = "",
        val inforId: Int = 1, //采购需求 公告 ，1-采购需求，2-公告
        val purchase: String = "",
        val amount: String = "",
        val publishStatus: String = "",
        val sourceFlag: String = "",
        val purchaseStatus: String = "",
        val contactNum: Int = 0,
        val purchaseType: Int = 0,
        val browseTime: String = "",
        val urgencyFlag: Boolean = false,
        val endDate: String = "",
        val id: String = "",
        val relationId: String = "",
        var provinceName: String? = null,
        var estimateCalculateTime: String? = null,
        var isViewed: Boolean? = false,
        var isPurchasePrediction: Boolean? = false,
        var purchaseDesc: Int? = null,//1 采购意向、2 采购计划、3 采购预测
        var informationType: Int? = null,
        var contactName: String? = null,
        var expirationTime: String? = null,
        var changeSupplierFrequency: String? = null,
        var updateTime: String? = null,
        var zhongBiaoUnitName: String? = null,
        var zhaoBiaoUnitName: String? = null,
        var industryType3: String? = null,
        var turnoverRate: String? = null,
        var visited: Boolean? = false,
        var delId: Long? = 0,
        val ifContactLabel: Boolean = false, //是否联系过
        val desc: String? = null,
        val budgetAmount: String? = null,
        val estimateTime: String? = null, //预估时间（公告）
        val releaseTime: String? = null, //发布时间（需求） or 发布招标时间（公告）
        val fromCollectList: Boolean = false,
        val purchaseId: String? = null, //采购id
        val area: String? = null,//地区信息，如湖北/黄石
        var statusText: String? = null,
        val allocateTime: String? = null,
        val clueId: Int? = 0, //线索id
        val memberOpenid: String? = null,
        val processStatusText: String? = null,
        val industryType3List: String? = null,
        val memberName: String? = null,
        val validStatus: Int = 0,
        val memberMemberId: String? = null,
        val typeValue: Int = 0,//枚举类型做具体展示，
        val contactType: Int = 0, //联系人类型：1-采购意向/计划联系人 2-历史公告联系人但无法展示字段
        val uptime: String? = "", //发布时间
        val extractQualification: String? = "", //资质，提取的资质要求文字,逗号分隔
        val approvalTime: String? = "",
        val investmentAmount: String? = "",
        val projectType: String? = "",
        val approvalReplyTime: String? = "",
        val investmentReplyTotalAmount: String? = "",
        val projectTime: String? = "",
        val unit: String? = "",
        val publicityDeadline: String? = "", //公示截止时间，字段可不必需
        val tenderEndTime: String? = "",
        val status: String? = "",
        val companyName: String? = "",
        val companyShortName: String? = "",
        val companyType: String? = "",
        val companyTypeValue: Int = 1, //1-招标企业、2-投标企业
        val contacts: Boolean = false,
        val contentCount: Long = 0,
        val contentId: String? = "",
        val cooperateCompanyCount: Long = 0,
        val epLabel: Boolean = false,
        val footprintDateTime: String? = "",
        val hasAddress: Boolean = false,
        val mateArea: String? = "",
        val mateKeywords: String? = "",
        val nature: String? = "", //产业链属性
        val timesTips: String? = "",
        var shortNameBg: Int = 0 //简称背景

) : MultiItemEntity {

    // The multi-item adapter picks the layout from this value, which defaults to DATA_TYPE (0).
    // Because this is a data class, equals and hashCode cover every constructor field, including
    // mutable ones like selected and showSelectBtn, so toggling them changes the hash.
    override val itemType: Int
        get() = item_type

    // The type property is private, so this is the only way to change it from outside. It takes a
    // non-null String, so it never restores the null state.
    fun setType(type: String) {
        this.type = type
    }

    // Parses the private type string leniently: null, empty or non-numeric text all give 0, so
    // "12" yields 12 while "abc" or "" yields 0. Callers cannot tell a real 0 from a failed parse.
    fun typeInt(): Int {
        return this.type?.toIntOrNull() ?: 0
    }

    // Null is shown as an empty string, so the raw type text is never null for display.
    fun typeText(): String {
        return this.type ?: ""
    }

    // These are the item_type values handed to the adapter in getItemType, and each must stay
    // distinct.
    companion object {
        val DATA_TYPE = 0
        val DATE_TYPE = 1
        val PURCHASR_DATE_TYPE = 2
        val PURCHASE_PURPOSE = 3 // 采购意向
        val FORECAST_MESSAGE = 4 // 预测
        val CONTRACT_BUSINESS_OPPORTUNITY = 5 // 合同成交商机
        val PRE_BUSINESS_OPPORTUNITY = 6 // 采购前置商机
        val AI_EXPAND_CUSTOMER = 7 // AI扩充customer
    }
}
