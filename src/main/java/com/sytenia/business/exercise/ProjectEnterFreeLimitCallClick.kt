package com.sytenia.business.exercise

import android.app.Activity
import android.view.View
import com.eltarix.common_base.util.PhoneUtils
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.constants.ConstantApi

/** 项目进入赠送额度弹窗-咨询客服-电话轨迹 */
internal class ProjectEnterFreeLimitCallClick(private val activity: Activity?) : (View) -> Unit {
    override fun invoke(it: View) {
        // Dials the fixed company number first, then records the click event.
        PhoneUtils.callPhone(activity, ConstantApi.COMPANY_PHONE)
        //3190052101 项目进入赠送额度弹窗-咨询客服-电话轨迹
        BuryingPointUtil.save(3190052101)
    }
}
