package com.eltarix.module_me.mvp.kotlin_mvp

import com.eltarix.common_base.base.base_kotlin.HttpResult
import com.eltarix.common_base.base.base_kotlin.IModel
import com.eltarix.common_base.base.base_kotlin.IPresenter
import com.eltarix.common_base.base.base_kotlin.IView
import io.reactivex.Observable

interface MineCollectContract {
    /**
     * display yields an Int payload and closeRemind yields a String payload. The view is only
     * told, through showNotify, whether to show the reminder.
     */
    interface Model : IModel {
        /**
         * 消息提醒接口
         */
        fun display(position:Int,noticeSwitch: Int): Observable<HttpResult<Int>>
        /**
         * 关闭再次数据接口
         */
        fun closeRemind(position: Int): Observable<HttpResult<String>>
    }

    interface View : IView {
        /**
         * 是否打开消息提醒
         */
        fun showNotify(show: Boolean)
    }

    /**
     * Mirrors the model's arguments one to one, with a single request per method.
     */
    interface Presenter : IPresenter<View> {
        /**
         * 消息提醒接口
         */
        fun display(position:Int,noticeSwitch: Int)
        /**
         * 关闭提醒
         */
        fun closeRemind(position:Int)
    }
}
