package com.eltarix.yfb.bean

/**
 * Every property is a var and feeds the generated equals and hashCode, so changing one changes
 * both. referId and sourceFlag are typed Any, so readers must check the runtime type.
 */
data class PurchaseSuccessAskDetail(
    var amount: String,//供应数量
    var areaName: String,//地区
    var beginTime: String,//要求开始供应日期
    var budgetMoney: String,
    var companyName: String,//公司名称
    var createTime: String,//数据创建时间
    var endTime: String,//要求结束供应日期
    var id: Int,
    var linker: String,//联系人
    var matchSupplier: Int,//是否匹配供应商
    var memberId: Int,
    var openid: String,
    var paymentMethod: String,//付款方式
    var perms: Int,//是否公开
    var phone: String,//联系方式
    var position: String,
    var product: String,//采购产品名称和型号
    var productDescription: String,//产品描述
    var productFormat: String, //产品型号/题目
    var projectAddress: String,
    var projectName: String,//项目名称
    var purchaseStyle: String,
    var purchaseType: Int,//采购方式
    var referId: Any,
    var source: Int,
    var sourceFlag: Any,
    var statusPay: Boolean,//是否支付
    var type: Int,
    var updateTime: String
)
