package com.sytenia.business.exercise

import android.view.View
import com.eltarix.yfb.Utils.BuryingPointUtil
import kotlin.jvm.internal.Ref

class ExeriseImpSourceLimitedWindowClickPoint(val onlyEnterprise: Ref.BooleanRef):Function1<View,Unit>{
    override fun invoke(it: View) {
        //点击开启智能申请资质提示弹窗埋点
        BuryingPointUtil.save(if (onlyEnterprise.element) 3000108212L else 3000108213L)//仅企业用户埋点是3000108212L，否则是3000108213L
    }
}
