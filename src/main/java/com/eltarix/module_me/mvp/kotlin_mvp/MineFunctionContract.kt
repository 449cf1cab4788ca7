package com.eltarix.module_me.mvp.kotlin_mvp

import com.eltarix.common_base.base.base_kotlin.ClickDisSCBatch
import com.eltarix.common_base.base.base_kotlin.HttpResult
import com.eltarix.common_base.base.base_kotlin.IModel
import com.eltarix.common_base.base.base_kotlin.IPresenter
import com.eltarix.common_base.base.base_kotlin.IView
import com.eltarix.common_base.base.base_kotlin.YfbSCDto
import com.eltarix.common_base.base.base_kotlin.ZBList
import io.reactivex.Observable

/**
 * 我的功能 Contract类
 */
interface MineFunctionContract {
    /**
     * For loadError, 0 means a network error and 1 means a server error. MineFunctionPresenter
     * sends 0 from errorHandle and 1 from failHandle.
     */
    interface View : IView {
        /**
         * 我的功能 error
         *
         * @param errorType 错误类型  0-网络错误  1-服务器错误
         */
        fun loadError(errorType: Int)

        /**
         * 获取 项目招标
         *
         * @param hasNextPage 是否有下一页
         * @param data        数据项目招标的数据
         */
        fun projectTendering(hasNextPage: Boolean, data: List<YfbSCDto>)

        /**
         * 批量点击列表优化 结果回调
         */
        fun clickDisSCBatch(isSuccess: Boolean)
    }

    /**
     * Pages start at 1. Page 1 is the first load, and loading more starts from page 2.
     */
    interface Model : IModel {
        /**
         * 我的功能 -- 项目招标
         *
         * @param currentPage 加载页数 默认1,上拉加载从第二页开始
         * @return ZBList
         */
        fun projectTendering(currentPage: Int = 1): Observable<HttpResult<ZBList>>


        /**
         * The response body is typed Any and is never read. Only success or failure matters.
         */
        fun clickDisSCBatch(clickDisSCBatch: ClickDisSCBatch): Observable<HttpResult<Any>>
    }

    interface Presenter : IPresenter<View> {
        /**
         * Kotlin overrides inherit this default of 1 and cannot declare their own, so a call
         * without an argument always asks for page 1.
         */
        fun projectTendering(currentPage: Int = 1)

        fun clickDisSCBatch(clickDisSCBatch: ClickDisSCBatch)
    }
}
