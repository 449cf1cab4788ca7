package com.eltarix.module_me.mvp.kotlin_mvp

import com.eltarix.common_base.base.base_kotlin.BasePresenter
import com.eltarix.yfb.Utils.doResponse
import java.util.concurrent.TimeUnit

/**
 * 我的收藏 Presenter层
 */
class MineCollectPresenter :
        BasePresenter<MineCollectContract.Model, MineCollectContract.View>(),
        MineCollectContract.Presenter {

    /**
     * No loading indicator and no timeout. All three outcomes are ignored, so the view never
     * learns whether the reminder was closed.
     */
    override fun closeRemind(position: Int) {
        model?.closeRemind(position)?.doResponse(model as MineCollectContract.Model,
                view, isLoading = false, successHandle = {
        }, failHandle = {
        }, errorHandle = {
        })
    }

    override fun display(position: Int, noticeSwitch: Int) {
        // The request fails after 15 * 1000 ms = 15 s. The switch shows as on only when data is
        // exactly 1. A fail or an error always shows it as off.
        model?.display(position, noticeSwitch)?.run { timeout(15 * 1000, TimeUnit.MILLISECONDS) }?.
                doResponse(model as MineCollectContract.Model,
                        view, isLoading = true, successHandle = {
                    view?.showNotify(it.data == 1)
                }, failHandle = {
                    view?.showNotify(false)
                }, errorHandle = {
                    view?.showNotify(false)
                })
    }

    override fun createModel(): MineCollectContract.Model {
        return MineCollectModel()
    }
}
