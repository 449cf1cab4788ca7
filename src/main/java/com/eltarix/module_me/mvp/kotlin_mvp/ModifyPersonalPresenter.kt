package com.eltarix.module_me.mvp.kotlin_mvp

import com.eltarix.common_base.base.base_kotlin.BasePresenter
import com.eltarix.yfb.Utils.doResponse

import java.util.concurrent.TimeUnit

/**
 * @describe 修改个人信息
 */
class ModifyPersonalPresenter:BasePresenter<ModifyPersonalContract.Model, ModifyPersonalContract.View>(), ModifyPersonalContract.Presenter {

    override fun createModel(): ModifyPersonalContract.Model {
        return ModifyPersonalModel()
    }

    override fun getElectronicBusinessCard() {
        model?.getElectronicBusinessCard()
            ?.timeout(15000L, TimeUnit.MILLISECONDS)
            ?.let {
                // A 15-second timeout leads to onError, reported as error type 1; completion
                // reports type 0.
                it.doResponse(model, view,false,onNext = {
                    view?.getElectronicBusinessCard(it.data.businessCard)
                }, onError = {
                    view?.showError(1)
                }, onComplete = {
                    view?.showError(0)
                })
            }
    }

    override fun updateElectronicBusinessCard(
        name: String,
        duty: String,
        company: String,
        phone: String,
        email: String,
        companyAddress: String,
        source: String
    ) {
        // The view is told only when the response status is 200; any other status leaves it
        // untouched.
        model?.updateElectronicBusinessCard(name,duty, company, phone, email, companyAddress, source)
            ?.let {
                it.doResponse(model, view,false,onNext = {
                    if(it.status==200){
                        view?.updateElectronicBusinessCard()
                    }
                })
            }
    }

}
