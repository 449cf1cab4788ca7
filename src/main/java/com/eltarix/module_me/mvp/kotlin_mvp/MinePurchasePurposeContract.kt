package com.eltarix.module_me.mvp.kotlin_mvp

import com.eltarix.common_base.base.base_kotlin.ClickDisSCBatch
import com.eltarix.common_base.base.base_kotlin.HttpResult
import com.eltarix.common_base.base.base_kotlin.IModel
import com.eltarix.common_base.base.base_kotlin.IPresenter
import com.eltarix.common_base.base.base_kotlin.IView
import com.eltarix.common_base.base.base_kotlin.PurchasePurposeList
import com.eltarix.yfb.bean.TenderDetailBean
import io.reactivex.Observable

/**
 * 我的采购意向 Contract类
 */
interface MinePurchasePurposeContract {
    /**
     * The loadError codes are 0 for a network error and 1 for a server error, matching
     * MineFunctionContract.View.
     */
    interface View : IView {
        /**
         * error回调
         *
         * @param errorType 错误类型  0-网络错误  1-服务器错误
         */
        fun loadError(errorType: Int)

        /**
         * 获取收藏的采购意向
         *
         * @param hasNextPage 是否有下一页
         * @param data        数据采购意向的数据
         */
        fun getPurchasePurposeList(hasNextPage: Boolean, data: List<TenderDetailBean>)

        /**
         * 批量点击列表优化
         */
        fun clickDisSCBatch(isSuccess: Boolean)
    }

    /**
     * currentPage starts at 1, and loading more starts from 2. A call with no argument gets page 1
     * from this default.
     */
    interface Model : IModel {
        /**
         * 获取收藏的采购意向
         *
         * @param currentPage 加载页数 默认1,上拉加载从第二页开始
         * @return PurchasePurposeList
         */
        fun getPurchasePurposeList(currentPage: Int = 1): Observable<HttpResult<PurchasePurposeList>>

        /**
         * 批量点击列表优化
         */
        fun clickDisSCBatch(clickDisSCBatch: ClickDisSCBatch): Observable<HttpResult<Any>>
    }

    /**
     * The defaults declared here apply to every call made through this interface. Implementations
     * inherit them and cannot change them.
     */
    interface Presenter : IPresenter<View> {
        /**
         * 获取收藏的采购意向
         */
        fun getPurchasePurposeList(currentPage: Int = 1)

        /**
         * 批量点击列表优化
         */
        fun clickDisSCBatch(clickDisSCBatch: ClickDisSCBatch)
    }
}
