package com.eltarix.common_base.base.base_kotlin

/****
 * 聊天界面 上方信息 类
 */
data class ChatDetail(
    val otherSideHeadUrl:String,
    val demandUserId:String,
    val nameEncrypt: Boolean,    //姓名是否加密
    val referUserId:String,
    val orderId: Int,            //联盟订单ID
    val rongCloudGroupChatId: String,   //融云群聊ID
    val currentOutPrice:Int,
    val isRefer: Boolean, //是否推荐通过
    val description: String,       //需求描述
    val orderStatus: Int,        //联盟订单状态 1等待媒介回访 2已完成
    val title: String,
    val referPhone: String ,
    val phoneCallStatus: Boolean, //是否通话
    val groupChatId: Int,         //群聊ID
    val companyEncrypt: Boolean,  //公司名是否加密
    val demandId: Int,           //需求ID
    val lastChatTimestamp:Long,  //最后聊天时间
    val name: String,            //姓名
    val duty: String,        //职位
    val company: String ,
    val demandOpenid:String,
    val currentUserHeadUrl:String,
    val priceDesc: String,       //价格描述
    val referOpenid:String,

    val referMemberId:Long,
    val demandMemberId:Long,

    val confirmOrderTimestamp:Long?,
    val confirmRecommendTime:Long?,
    val confirmLose:Boolean?,
    val orderTimeOutDesc:String?,
    val delStatus:Int?
)
