package com.eltarix.common_base.base.base_kotlin

/**
 * Every field is required; popupType picks the window, and the remark codes are read alongside it.
 */
data class PayReturnPopupBean(
    /*
type  数据类型
1:客户经理窗口
2:物业特权窗口
3:商务特权窗口
4:通用窗口类型
5:去设置我的类目弹窗 (投标截止提醒项目，未设置类目去设置我的类目)
6:物业新会员支付过期内购引导弹窗
7:商务新会员支付过期弹窗1
8:商务新会员支付过期弹窗2
9:政采新客户经理窗口
10:政采新会员支付过期弹窗
11:换项目弹窗（商务改政采，政采改商务）
 */
    val popupType: Int,

    val isShowReturnPopup: Boolean,// 1 弹出 0 不弹出
    // 0：物业，1：商务，3：政采新版，4：政采老版
// -1 全部关闭
    val remark01: Int,
    // 0 商务
    val remark02: Int
)
