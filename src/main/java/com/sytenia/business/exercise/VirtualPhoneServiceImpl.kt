package com.sytenia.business.exercise

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.eltarix.common_base.base.base_kotlin.HttpResult
import com.eltarix.common_base.base.base_kotlin.VirtualNumber
import com.eltarix.common_base.service.VirtualPhoneService
import com.eltarix.common_base.util.PhoneUtils
import com.eltarix.yfb.Utils.DialogUtils
import com.eltarix.yfb.Utils.doResponse
import com.eltarix.yfb.api.RetrofitApi
import com.sytenia.business.R
import io.reactivex.Observable

@Route(path = "/business/service/VirtualPhoneService")
class VirtualPhoneServiceImpl : VirtualPhoneService{
    override fun init(context: Context?) {

    }

    override fun showVirtualPhoneWindow(activity: Activity?, phone: String?) {
        // A null phone does nothing: there is no request and no dialog.
        phone?.let {
            // Failures are swallowed. No dialog appears on error, on no data, or when
            // fictitiousPhone is empty.
            (RetrofitApi.getInstance().service.vritualPhoneNumber(it) as Observable<HttpResult<VirtualNumber?>>).doResponse(activity,
                onError = { error, msg->
                    error.printStackTrace()
                }, onNoData = {

                }, onSuccess = { res ->
                    if (!TextUtils.isEmpty(res.data?.fictitiousPhone)) {
                        // Without an activity the request still runs, but there is nothing to show
                        // the dialog on.
                        if (activity != null) {
                            val dialog = DialogUtils.showCenterDialog(
                                activity,
                                R.layout.dialog_virtual_call_layout,
                                false, R.drawable.shape_14_white_bg
                            )
                            val cancleDialg: TextView = dialog.findViewById(R.id.cancle_dialog)
                            cancleDialg.setOnClickListener {
                                dialog.dismiss()
                            }
                            val confirmDialog: TextView = dialog.findViewById(R.id.confirm_dialog)
                            confirmDialog.setOnClickListener {
                                // This dials the returned fictitiousPhone, not the phone that was
                                // passed in.
                                PhoneUtils.callPhone(activity,res.data!!.fictitiousPhone)
                                dialog.dismiss()
                            }
                        }
                    }
                }, showNoNet = true)
        }
    }

    override fun onDestroy() {
    }
}
