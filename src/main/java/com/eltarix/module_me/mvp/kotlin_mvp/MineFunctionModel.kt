package com.eltarix.module_me.mvp.kotlin_mvp

import com.eltarix.common_base.base.base_kotlin.BaseModel
import com.eltarix.common_base.base.base_kotlin.ClickDisSCBatch
import com.eltarix.common_base.base.base_kotlin.HttpResult
import com.eltarix.common_base.base.base_kotlin.ZBList
import com.eltarix.yfb.api.RetrofitNocacheApi
import io.reactivex.Observable

/**
 * 我的功能 Model层
 * 继承自 BaseModel 并实现自定义的 Model接口
 */
class MineFunctionModel : BaseModel(), MineFunctionContract.Model {

    /**
     * 获取 项目招标
     *
     * @param currentPage 加载页数 默认1,上拉加载从第二页开始
     * @return ZBList
     */
    override fun projectTendering(currentPage: Int): Observable<HttpResult<ZBList>> {
        // currentPage is passed unchanged. The default of 1 comes from the contract, because an
        // override cannot redeclare it.
        return RetrofitNocacheApi.getInstance().service.getProjectTendering(currentPage)
    }


    /**
     * 展示优化
     */
    override fun clickDisSCBatch(clickDisSCBatch: ClickDisSCBatch): Observable<HttpResult<Any>> {
        // With RxJava, Retrofit sends nothing until this Observable is subscribed.
        return RetrofitNocacheApi.getInstance().service.clickDisSCBatch(clickDisSCBatch)
    }

}
