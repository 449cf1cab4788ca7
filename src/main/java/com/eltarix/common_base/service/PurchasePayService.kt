package com.eltarix.common_base.service

import android.app.Activity
import com.eltarix.common_base.base.BaseIProvider
import com.eltarix.common_base.callback.BaseHttpCallBack
import com.eltarix.common_base.callback.ViewClickCallback
import com.eltarix.yfb.bean.PurchasePaymentBean

/**
 * sourceFlag and callBack defaults live here and cannot be restated by implementations, so
 * omitting them always yields these values.
 */
interface PurchasePayService : BaseIProvider {
    /**
     * 确认订单弹窗
     */
    fun showCommitPurchasePayWindow(activity: Activity?, perms: Int, id: Int, sourceFlag: String? = "", callBack: ViewClickCallback? = null)

    /**
     * 充值成功弹窗
     */
    fun showPurchasePaySuccessWindow(activity: Activity?)

    /**
     * 充值接口，获取订单
     */
    fun getPurchasePayOrders(purchasePaymentBean: PurchasePaymentBean?, mContext: Activity, callBack: BaseHttpCallBack?)
}
