package com.sytenia.business.exercise

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.eltarix.common_base.base.base_kotlin.PayEquityType
import com.eltarix.common_base.service.AppService
import com.eltarix.yfb.Utils.BuryingPointUtil

class ExeriseImpTenderMemberPopupLevelUpgradeClick(val level :Int?,val appService: AppService?,val areaId:String?,val isContractor: String?):Function1<View,Unit>{
    override fun invoke(it: View) {
        //点击升级埋点
        when(level){
            0 -> {//全价会员
                BuryingPointUtil.save(3191050001L)
            }
            1 -> {//半价会员
                BuryingPointUtil.save(3191050004L)
            }
            2 -> {//零元开通
                BuryingPointUtil.save(3191050007L)
            }
        }
        // Level 2 opens the member center; every other level, including null, goes to payment,
        // which does nothing if appService is null.
        if (level != 2){
            appService?.goToPay(areaId = areaId,isContractor = isContractor ,
                rightsType = PayEquityType.ZB_LIMIT.name)
        }else{
            //跳转首页会员中心页面
            ARouter.getInstance().build("/module_appactivity/CompanyMemberActivity").navigation()
        }

    }
}
