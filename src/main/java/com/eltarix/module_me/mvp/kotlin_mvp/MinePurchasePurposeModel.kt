package com.eltarix.module_me.mvp.kotlin_mvp

import com.eltarix.common_base.base.base_kotlin.BaseModel
import com.eltarix.common_base.base.base_kotlin.ClickDisSCBatch
import com.eltarix.common_base.base.base_kotlin.HttpResult
import com.eltarix.common_base.base.base_kotlin.PurchasePurposeList
import com.eltarix.yfb.api.RetrofitNocacheApi
import io.reactivex.Observable

/**
 * 我的采购意向 Model层
 * 继承自 BaseModel 并实现自定义的 Model接口
 */
class MinePurchasePurposeModel : BaseModel(), MinePurchasePurposeContract.Model {

    /**
     * 获取收藏采购意向
     *
     * @param currentPage 加载页数 默认1,上拉加载从第二页开始
     * @return PurchasePurposeList
     */
    override fun getPurchasePurposeList(currentPage: Int):
            Observable<HttpResult<PurchasePurposeList>> {
        // currentPage goes to the request unchanged. Page 1 is the first page, and loading more
        // starts at 2.
        return RetrofitNocacheApi.getInstance().service.getMinePurchasePurposeList(currentPage)
    }

    /**
     * 批量点击列表优化
     */
    override fun clickDisSCBatch(clickDisSCBatch: ClickDisSCBatch): Observable<HttpResult<Any>> {
        // This uses the same batch endpoint as MineFunctionModel. The ClickDisSCBatch payload is
        // sent as given, and the body is typed Any.
        return RetrofitNocacheApi.getInstance().service.clickDisSCBatch(clickDisSCBatch)
    }

}
