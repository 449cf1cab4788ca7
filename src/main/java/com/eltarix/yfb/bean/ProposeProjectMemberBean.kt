/*
 * Holds a membership purchase response that Gson fills, with @SerializedName mapping JSON keys
 * like engineeringVipInfoList and topBanner onto differently named properties; properties without
 * the annotation use their own names as keys.
 */
package com.eltarix.yfb.bean

import com.google.gson.annotations.SerializedName

/**
 * Prices, expiry days and month count are strings, so callers must parse them before doing
 * arithmetic; every field except payStatus may be null.
 */
data class ProposeProjectMemberBean (
        var payStatus:Int,//	是否是提费项目会员 0-非会员，1-会员
        var userDetail:UserInfo?,
        @SerializedName("engineeringVipInfoList")//	各地区会员等级列表
        var areaList:MutableList<MemberInfo>?,
        var expiredDays:String?,//	会员到期倒计时(天)
        @SerializedName("openingDurationList")//	开通时长列表
        var durationList:MutableList<Duration>?,
        var actualTotalPrice:String?,//	实际支付价格(元)
        var originalTotalPrice:String?,//	原价(元)
        @SerializedName("defaultAreas")
        var buyAreas:String?,//	默认地区列表,格式：("id":11,"name":北京)
        var buyMonth:String?,//	默认购买月数
        @SerializedName("topBanner")
        var url:String?//	图片的url
)
