package com.sytenia.business.exercise

import android.app.Activity
import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.lxj.xpopup.XPopup
import com.eltarix.common_base.callback.BaseHttpCallBack
import com.eltarix.common_base.callback.ViewClickCallback
import com.eltarix.common_base.service.PurchasePayService
import com.eltarix.yfb.Utils.LogUtils
import com.eltarix.yfb.Utils.doResponse
import com.eltarix.yfb.api.RetrofitNocacheApi
import com.eltarix.yfb.bean.PurchasePaymentBean
import com.sytenia.business.weight.PurchaseConfirmPopView
import com.sytenia.business.weight.PurchasePaySuccessPopView
import com.alibaba.android.arouter.launcher.ARouter

@Route(path = "/business/service/PurchasePayService")
class PurChasePayServiceImpl : PurchasePayService {
    override fun init(context: Context?) {

    }

    override fun getPurchasePayOrders(
        purchasePaymentBean: PurchasePaymentBean?,
        mContext: Activity,
        callBack: BaseHttpCallBack?
    ) {
        // A null bean sends no request, and callBack is never invoked.
        purchasePaymentBean?.let {
            val parmas = it
            // Errors are only logged and an empty response is ignored, so callBack hears only
            // about success.
            RetrofitNocacheApi.getInstance().service.getPurchasePayOrders(
                parmas.purchaseAskId, parmas.buyCount, parmas.totalPrice,
                parmas.payChannel, parmas.channelType, parmas.payType,parmas.isContractor
            ).doResponse(mContext, onError = { error, msg ->
                error.printStackTrace()
                LogUtils.e("getPurchasePayOrders error:${msg}")
            }, onNoData = {

            }, onSuccess = {
                callBack?.onSuccess(it.data)
            }, showNoNet = true)
        }
    }

    override fun onDestroy() {

    }

    override fun showCommitPurchasePayWindow(
        activity: Activity?,
        perms: Int,
        id: Int,
        sourceFlag: String?,
        callBack: ViewClickCallback?
    ) {
        activity?.let {

            val popView = PurchaseConfirmPopView(it, perms)
            // The popup closes only through its own controls, and it is destroyed on dismiss, so
            // each call builds a fresh view.
            XPopup.Builder(it)
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(false)
                .asCustom(popView).show()
            // callBack runs before navigation. The success screen opens after every click this
            // popup reports, whatever callBack does.
            popView.doClickResponse {
                callBack?.onClick(it)
                val nav = ARouter.getInstance()
                    .build("/module_search/activity/PurchaseButtJointSuccessActivity")
                // The id and sourceFlag are passed through unchanged. The showType value is fixed
                // for this entry point.
                nav.withInt("purchaseAskId",id)
                    .withInt("showType",4)
                    .withString("sourceFlag",sourceFlag)
                nav.navigation()
            }
        }
    }

    override fun showPurchasePaySuccessWindow(activity: Activity?) {
        activity?.let {
            val popView = PurchasePaySuccessPopView(it)
            XPopup.Builder(it)
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(false)
                .asCustom(popView).show()
        }
    }
}
