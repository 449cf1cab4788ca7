package com.eltarix.module_me.mvvm.viewmodel

import com.eltarix.common_base.base.base_kotlin.LogoutCause
import com.eltarix.common_base.base.mvvm.BaseViewModel

class LogoutCauseViewModel : BaseViewModel() {

    /**
     * Returns a new list on each call, in insertion order. A null second value means that cause
     * has no action text.
     */
    fun getCauseData(): List<LogoutCause> {
        val list = ArrayList<LogoutCause>()
        list.add(LogoutCause("只用公众号, 不用App", "联系客服"))
        list.add(LogoutCause("需要换绑手机号", "去换绑"))
        list.add(LogoutCause("不想收到推送通知", "去关闭"))
        list.add(LogoutCause("安全或隐私方面", null))
        list.add(LogoutCause("使用或付款遇到问题", null))
        list.add(LogoutCause("需要修改用户信息", "去修改"))
        list.add(LogoutCause("其他", null))
        return list
    }
}
