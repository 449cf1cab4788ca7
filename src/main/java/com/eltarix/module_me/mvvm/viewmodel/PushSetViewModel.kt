package com.eltarix.module_me.mvvm.viewmodel

import com.eltarix.common_base.base.mvvm.BaseViewModel
import com.eltarix.yfb.api.RetrofitNocacheApi

class PushSetViewModel:BaseViewModel(){

    /**
     * 保存系统消息开关设置
     */
    fun saveSystemPushSwitch(type:Int,isPush: Int) {
       // The three handlers are empty, so callers get no sign of whether the switch setting was
       // saved.
       launchOnlyResult(
           {
               RetrofitNocacheApi.instance.service.saveSystemPushSwitch(type,isPush)
           },{

           },{

           },{

           }, false)
    }
}
