package com.eltarix.common_base.base.base_kotlin

/**
 * Every field is nullable and only shareUrl has a default, so callers must pass all others. copy()
 * is shallow: the mutable lists are shared with the copy. Nothing checks that the yearly amount
 * and date lists match in length.
 */
data class PredictionDetail(
    val title: String?,                               //预测名称
    val provinceId: String?,                          //地区排序id
    val provinceName: String?,                        //地区
    val estimateCalculateTime: String?,               //预测时间
    val estimatePurchaseTime: String?,                //预计采购时间
    val principals: MutableList<Principal>?,          //预测负责人
    val purchaseRecordsList: MutableList<PurchaseRecord>?,  //采购记录
    val estimatePurchaseAmounts: MutableList<Float>?,       //每年预算数据
    val estimatePurchaseAmountTimes: MutableList<String>?,  //每年预算日期
    val zbProjects: MutableList<ZbProject>?,          //相关中标数据
    val averageIntervalMonth: Int?,                   //平均采购间隔月
    val estimatePurchaseAmount: String?,              //预测采购金额
    val keyWord: String?,                             //关键词
    val code: String?,
    val shareTitle: String?,
    val desc: String?,
    val expiredStatus: Int?,
    val realZhaobiaoId: Long?,
    val realZhaobiaoTitle: String?,
    val purchaseDesc: Int?,
    val zbUnitName: String?,                         //甲方名称
    val registerAddress: String?,                        //注册地址
    val lng: String?,
    val lat: String?,
    val shareUrl: String? = null                     //分享链接
)
