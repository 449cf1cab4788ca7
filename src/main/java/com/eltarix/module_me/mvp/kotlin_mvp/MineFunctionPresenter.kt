package com.eltarix.module_me.mvp.kotlin_mvp

import com.eltarix.common_base.base.base_kotlin.BasePresenter
import com.eltarix.common_base.base.base_kotlin.ClickDisSCBatch
import com.eltarix.yfb.Utils.doResponse
import java.util.concurrent.TimeUnit

/**
 * 我的功能 Presenter层
 */
class MineFunctionPresenter : BasePresenter<MineFunctionContract.Model,
        MineFunctionContract.View>(), MineFunctionContract.Presenter {

    /**
     * 获取 项目招标
     *
     * @param currentPage 加载页数 默认1,上拉加载从第二页开始
     */
    override fun projectTendering(currentPage: Int) {
        // If model is null, the chain stops and the view gets no callback. A fail reports server
        // error 1, and an error such as the 15 s timeout reports network error 0.
        model?.projectTendering(currentPage)?.
                run { timeout(15 * 1000, TimeUnit.MILLISECONDS)}?.
                doResponse(model as MineFunctionContract.Model,
                        view, isLoading = true,
                        successHandle = {
                            view?.projectTendering(it.data.hasNextPage, it.data.zblist)
                        }, failHandle = {
                            view?.loadError(1)
                        }, errorHandle = {
                            view?.loadError(0)
                        })
    }

    /**
     * The loading indicator is shown. The body is ignored, and every outcome other than success
     * reports false.
     */
    override fun clickDisSCBatch(clickDisSCBatch: ClickDisSCBatch) {
        model?.clickDisSCBatch(clickDisSCBatch)?.
                run { timeout(15 * 1000, TimeUnit.MILLISECONDS)}?.
                doResponse(model as MineFunctionContract.Model,
                        view, isLoading = true,
                        successHandle = {
                            view?.clickDisSCBatch(true)
                        },
                        failHandle = {
                            view?.clickDisSCBatch(false)
                        },
                        errorHandle = {
                            view?.clickDisSCBatch(false)
                        })
    }

    override fun createModel(): MineFunctionContract.Model {
        return MineFunctionModel()
    }
}
