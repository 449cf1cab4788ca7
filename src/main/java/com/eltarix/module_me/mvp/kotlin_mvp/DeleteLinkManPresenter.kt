package com.eltarix.module_me.mvp.kotlin_mvp

import com.eltarix.common_base.base.base_kotlin.BasePresenter
import com.eltarix.yfb.Utils.doResponse

import java.util.concurrent.TimeUnit

class DeleteLinkManPresenter : BasePresenter<DeleteLinkManContract.Model, DeleteLinkManContract.View>(), DeleteLinkManContract.Presenter {
    override fun deleteMessage(linkmanId: Int) {
        // Capped at 15 s like the add and update calls. A null model sends nothing, and a null
        // view drops the result.
        model?.deleteMessage(linkmanId)?.timeout(15000, TimeUnit.MILLISECONDS)?.let {
            it.doResponse(model, view, true,
                    {
                        view?.deleteMessage(it.data)
                    },
                    {
                        view?.loadError(1)
                    },
                    {
                        view?.loadError(0)
                    }
            )
        }
    }

    override fun createModel(): DeleteLinkManContract.Model {
        return DeleteLinkManModel()
    }
}
