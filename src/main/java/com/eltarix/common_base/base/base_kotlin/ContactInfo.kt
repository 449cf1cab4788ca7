package com.eltarix.common_base.base.base_kotlin

/**
 * 联系人数据
 */
data class ContactInfo(

    val zhongBiaoUnitContact: MutableList<ContactInfoBean>? = null,     //中标联系人数据
    val zhaoBiaoUnitContact: MutableList<ContactInfoBean>? = null,      //招标单位联系人数据
    val zhaoBiaoAgentUnitContact: MutableList<ContactInfoBean>? = null, //招标代理机构联系人数据

    val zhaoBiaoUnitContactBaks: List<ContactInfoBean>? = null, //公示阶段招标联系人
    val zhaoBiaoAgentUnitContactBaks: List<ContactInfoBean>? = null,//公示阶段招标代理机构
    val zhongBiaoUnitContactBaks: List<ContactInfoBean>? = null,//公示阶段中标联系人
    val mergeUnitContactBaks: List<ContactInfoBean>? = null,    //合并集团主体公司ID去重后的 招标代理机构+招标单位+中标联系人 数据

    val businessContactList: List<ContactInfoBean>? = null,     //商机 日常商机联系人
    val zbUnitBusinessContactList: List<ContactInfoBean>? = null,   //商机 招标结果单位商机联系人
    val wbUnitBusinessContactList: List<ContactInfoBean>? = null,   //商机 外部对接商机联系人
    val sameTypeContactList: List<ContactInfoBean>? = null,          //相似项目联系人集合

    var enterpriseGsContactsList: List<ContactInfoBean>? = null,     //市场合作联系人
    var enterpriseZbContactsList: List<ContactInfoBean>? = null,     //中标相关联系人
    var enterpriseWbContactsList: List<ContactInfoBean>? = null,     //外部合作联系人

    val zhaoBiaoFlag: Boolean? = false,//是否有招标单位联系人
    val zhaoBiaoAllFlag: Boolean? = false,//是否有招标机构联系人
    val showOnline: Boolean? = false,//是否播放动画

    val thisCount: Int = 0,     //招标阶段联系人数量
    val businessCount: Int = 0, //商机联系人数量
    val sameCount: Int = 0,     //同类项目联系人数量
    val otherCount: Int = 0,    //中标联系人数量

    var enterpriseGsCount: Int = 0,      //市场合作数量
    var enterpriseZbCount: Int = 0,  //中标相关数量
    var enterpriseWbCount: Int = 0,    //外部合作数量
)
