package com.sytenia.business.exercise

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.eltarix.common_base.util.UserInfoManager
import com.eltarix.yfb.Utils.BuryingPointUtil

object  ExeriseImpTenderMemberPopupUpgradeClick:Function1<View,Unit>{
    override fun invoke(it: View) {
        //点击升级埋点
        BuryingPointUtil.save(3191033002L)
        //跳转首页会员中心页面
        if(UserInfoManager.getInstance().memberGrade() == 1){
            ARouter.getInstance().build("/module_appactivity/CompanyMemberActivity").navigation()
        }
    }
}
