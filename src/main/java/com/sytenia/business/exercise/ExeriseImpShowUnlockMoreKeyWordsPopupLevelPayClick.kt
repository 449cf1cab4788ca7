package com.sytenia.business.exercise

import android.view.View
import com.eltarix.common_base.base.base_kotlin.PayEquityType
import com.eltarix.common_base.service.AppService
import com.eltarix.yfb.Utils.BuryingPointUtil

class ExeriseImpShowUnlockMoreKeyWordsPopupLevelPayClick(val vipLevel: Int?,val companyVip: Boolean,val appService: AppService,val isContractor: String?):Function1<View,Unit>{
    override fun invoke(it: View) {
        //点击按钮埋点
        when(vipLevel){
            0 -> {//普通用户
                if(companyVip){//是专业版用户
                    BuryingPointUtil.save(3000104220L)
                }else{//不是专业用户
                    BuryingPointUtil.save(3000104218L)
                }
            }
            1 -> {//标准版用户
                BuryingPointUtil.save(3000104220L)
            }
            2 -> {//专业版用户
                BuryingPointUtil.save(3000104222L)
            }
            -1 -> {//企业版
                BuryingPointUtil.save(3191050053L)
            }
        }
        //跳支付页面
        if (vipLevel != 2){
                appService.goToPay(rightsType = PayEquityType.ADD_SUB.name,
                    isContractor = isContractor,
                    buyOrUp = if(vipLevel == 0 || vipLevel == 1 || vipLevel == 2) null else 1)
        }
    }
}
