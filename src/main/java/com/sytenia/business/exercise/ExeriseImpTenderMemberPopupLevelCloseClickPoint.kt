package com.sytenia.business.exercise

import android.view.View
import com.eltarix.yfb.Utils.BuryingPointUtil

class ExeriseImpTenderMemberPopupLevelCloseClickPoint(val level:Int?):Function1<View,Unit>{
    override fun invoke(it: View) {
        //关闭弹窗
        when(level){
            0 -> {//全价会员
                BuryingPointUtil.save(3191050002L)
            }
            1 -> {//半价会员
                BuryingPointUtil.save(3191050005L)
            }
            2 -> {//未开通会员
                BuryingPointUtil.save(3191050008L)
            }
        }
    }
}
