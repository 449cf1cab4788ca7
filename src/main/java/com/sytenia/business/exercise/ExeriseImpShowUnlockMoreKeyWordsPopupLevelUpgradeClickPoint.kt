package com.sytenia.business.exercise

import android.view.View
import com.eltarix.yfb.Utils.BuryingPointUtil

class ExeriseImpShowUnlockMoreKeyWordsPopupLevelUpgradeClickPoint(val vipLevel: Int?,val companyVip: Boolean):Function1<View,Unit>{
    override fun invoke(it: View) {
        //点击升级埋点
        when(vipLevel){
            0 -> {//普通用户
                if(companyVip){//是专业版用户
                    BuryingPointUtil.save(3000104221L)
                }else{//不是专业用户
                    BuryingPointUtil.save(3000104219L)
                }
            }
            1 -> {//标准版用户
                BuryingPointUtil.save(3000104221L)
            }
            2 -> {//专业版用户
                BuryingPointUtil.save(3000104223L)
            }
            -1 -> {//企业版
                BuryingPointUtil.save(3191050054L)
            }
        }
    }
}
