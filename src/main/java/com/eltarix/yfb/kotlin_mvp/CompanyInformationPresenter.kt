package com.eltarix.yfb.kotlin_mvp

import com.eltarix.common_base.base.base_kotlin.BasePresenter
import com.eltarix.common_base.util.UserInfoManager
import com.eltarix.yfb.Utils.doResponse

import java.util.concurrent.TimeUnit

/**
 * Every request here except the potential-customer detail is cut off after 15 seconds (15 * 1000
 * ms). A failure calls loadError(1) and doOverried calls loadError(0).
 */
class CompanyInformationPresenter : BasePresenter<CompanyInformationContract.Model, CompanyInformationContract.View>(), CompanyInformationContract.Presenter {
    override fun cancleAttention(companyName: String) {
        model?.let { model ->
            model.cancleAttention(companyName)?.timeout(15 * 1000, TimeUnit.MILLISECONDS)?.doResponse(model, view, true, doNext = {
                view?.setAttentionStatus(false, it.data)
            }, doError = {
                view?.loadError(1)
            }, doOverried = {
                view?.loadError(0)
            })
        }
    }


    override fun getAttention(companyName: String) {
        model?.let { model ->
            model.getAttention(companyName)?.timeout(15 * 1000, TimeUnit.MILLISECONDS)?.doResponse(model, view, false, doNext = {
                view?.setCompanyUI(it.data)
            }, doError = {
                view?.loadError(1)
            }, doOverried = {
                view?.loadError(0)
            })
        }
    }


    /**
     * userInfo is read once and used both for memberId and for the enterpriseType checks below.
     */
    override fun getCompanyInfo(type: Int, companyName: String, searchWord: String?, recordId: String?, searchLogFlag: Boolean?, positionId: Int) {
        val userInfo = UserInfoManager.getInstance().getUserInfo()
        model?.let { model ->
            model.getCompanyInfo(type, companyName, userInfo.memberId, searchWord, recordId, searchLogFlag, position = positionId)
                    ?.timeout(15 * 1000, TimeUnit.MILLISECONDS)
                    ?.doResponse(model, view, false, doNext = {
                        view?.setInformationSuccess(it.data.companyInfoTianyan)

                        if (!it.data.zbList.isNullOrEmpty() && type == 3) {
                            // The tender list is forwarded only for type 3, even when other types
                            // return one.
                            view?.setInformationZblist(it.data.zbList.toMutableList())
                        }

                        if (!it.data.companyMonitorLxrs.isNullOrEmpty() && (type == 4 || type == 2 || type == 3)) {
                            // Type 3 always shows contacts. Types 2 and 4 show them only when
                            // enterpriseType is above 0.
                            if (type == 3) {
                                view?.setCompanyMonitorLxrs(it.data.companyMonitorLxrs)
                            } else {
                                userInfo?.let { bean ->
                                    if (bean.enterpriseType > 0) {
                                        view?.setCompanyMonitorLxrs(it.data.companyMonitorLxrs)
                                    }
                                }
                            }
                        }
                        // Nothing to show for the detail types: fall back to the empty state
                        if (type > 1 && it.data.companyInfoTianyan == null) {
                            // The empty state needs company info, contacts and zbList all to be
                            // missing.
                            if (it.data.companyMonitorLxrs.isNullOrEmpty()
                                    && it.data.zbList.isNullOrEmpty()) {
                                view?.setEmpty()
                            }
                            userInfo?.let {
                                // For types 2 and 4, contacts were hidden above for these users,
                                // so the result counts as empty even if contacts came back.
                                // setEmpty may then run twice.
                                if (it.enterpriseType < 1 && (type == 2 || type == 4)) {
                                    view?.setEmpty()
                                }
                            }
                        }
                    }, doError = {
                        view?.loadError(1)
                    }, doOverried = {
                        view?.loadError(0)
                    })
        }


    }
    override fun createModel(): CompanyInformationContract.Model {
        return CompanyInformationModel()
    }

    /**
     * No timeout and no error callbacks are passed here, unlike the other requests.
     */
    override fun getPotentialCustomerDetail(companyName: String, type: Int) {
        model?.let { model ->
            model.getPotentialCustomerDetail(companyName, type)?.doResponse(model, view, false, doNext = {
                view?.setPotentialCustomerDetail(type, it.data)
            })
        }
    }

    /**
     * Paging reuses the type 3 company query without memberId or search fields, with search
     * logging off.
     */
    override fun getZbList(companyName: String, page: Int, position: Int) {
        model?.let { model ->
            model.getCompanyInfo(3, companyName, null, null, null, false, page, position)?.timeout(15 * 1000, TimeUnit.MILLISECONDS)?.doResponse(model, view, false, doNext = {
                view?.LoadMoreZb(it.data.zbList.toMutableList())
            }, doError = {
                view?.loadError(1)
            }, doOverried = {
                view?.loadError(0)
            })
        }
    }

    override fun saveAttention(companyName: String) {
        model?.let { model ->
            model.saveAttention(companyName)?.timeout(15 * 1000, TimeUnit.MILLISECONDS)?.doResponse(model, view, true, doNext = {
                view?.setAttentionStatus(true, it.data)
            }, doError = {
                view?.loadError(1)
            }, doOverried = {
                view?.loadError(0)
            })
        }
    }

    /**
     * The view gets the isPush value that was requested, not anything read from the response.
     */
    override fun updateIsPush(id: Long, isPush: Int) {
        model?.let { model ->
            model.updateIsPush(id, isPush)?.timeout(15 * 1000, TimeUnit.MILLISECONDS)?.doResponse(model, view, true, doNext = {
                view?.setAttentionPush(isPush)
            }, doError = {
                view?.loadError(1)
            }, doOverried = {
                view?.loadError(0)
            })
        }
    }
}
