package com.eltarix.moudle_subscribe.ui.fragment

import android.view.View
import android.widget.PopupWindow
import androidx.databinding.ViewDataBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.lxj.xpopup.XPopup
import com.eltarix.common_base.base.BaseMVPFragment
import com.eltarix.common_base.base.base_kotlin.BidDetailEntity
import com.eltarix.common_base.base.base_kotlin.EnterpriseFreeRecommendBid
import com.eltarix.common_base.callback.OnRefreshCallback
import com.eltarix.common_base.callback.ViewClickCallback
import com.eltarix.common_base.service.AppService
import com.eltarix.common_base.weight.BidBottomDialog
import com.eltarix.common_base.weight.EnterpriseFreeGetBidPop
import com.eltarix.moudle_subscribe.R
import com.eltarix.moudle_subscribe.bean.MySubInfoListParams
import com.eltarix.moudle_subscribe.mvp.SubscribeListContract
import com.eltarix.moudle_subscribe.mvp.SubscribeListPresenter
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.CustomToast
import com.eltarix.yfb.Utils.LogUtils
import com.eltarix.yfb.Utils.SPUtils
import com.eltarix.yfb.bean.EventBusBean
import com.eltarix.yfb.bean.SubBeanParam
import com.eltarix.yfb.bean.SubSettingBean
import com.eltarix.yfb.weight.exposure.BaseExposureRecyclerView
import com.sytenia.business.dialog.AliWxPayDialog
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import kotlin.jvm.JvmField
import kotlinx.coroutines.Job
import org.greenrobot.eventbus.EventBus

class MySubInfoListFragment : BaseMVPFragment<SubscribeListPresenter, ViewDataBinding>(), SubscribeListContract.View, ViewClickCallback,
        View.OnClickListener, OnRefreshCallback, BaseExposureRecyclerView.ExposureListener {

    /**
     * Injected by ARouter. Every use goes through ?., so a missing service skips sharing without
     * throwing.
     */
    @JvmField @Autowired(name = "/module_app/service/AppService")
    var appService: AppService? = null

    // 普通分页参数
    val params: MySubInfoListParams = MySubInfoListParams(SPUtils.getInstance().openId)
    private var type = "1"

    var subSettingBean: SubSettingBean? = null

    // 统计
    var entryPage: Int? = null
    private var isFragmentVisible = false
    private var clickItem = false

    private var popwindow: PopupWindow? = null
    private var job: Job? = null
    /**
     * The view-dependent work below runs only once isViewInitiated and isAdded are both true,
     * because this hint can arrive before the view is built.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        isFragmentVisible = isVisibleToUser
        if (!params.push && isViewInitiated && isAdded && isFragmentVisible) {
            clickItem = false
        }

        if (isViewInitiated && isAdded) {
            LogUtils.e("MySubInfoListFragment: $isVisibleToUser")
            if (isFragmentVisible) {
                startRecordTime() // 开始统计用户活跃 和 打点
                saveStayInLocal()
                // Only counted when entryPage is exactly 0.
                if (entryPage != null && entryPage == 0) {
                    BuryingPointUtil.save(3000003524,
                            "{\"pageFrom\":\"" + (if (params.appShare) "分享" else "其他") + "\"}")
                }
                if (type == "1") {
                    BuryingPointUtil.save(3000003527)
                } else {
                    BuryingPointUtil.save(3000006001)
                }

                // Posted on show, while 37 is posted on hide, so listeners receive them in pairs.
                EventBus.getDefault().post(EventBusBean(36))
            } else {
                stopRecordTime()
                EventBus.getDefault().post(EventBusBean(37))
                exportCancel()
            }
        }
        // Runs even before the view exists, so a pending job and any open popup are cleared
        // whenever the page is hidden.
        if (!isVisibleToUser) {
            job?.cancel()
            if (popwindow != null) popwindow?.dismiss()
        }
    }

    /**
     * Both refresh and load-more end as failed, so the list does not stay in a loading state. This
     * is skipped when the view is gone.
     */
    override fun showErrorMsg(msg: String) {
        view?.apply {
            val smartRefreshLayout = findViewById<SmartRefreshLayout>(R.id.srl_sub)
            smartRefreshLayout?.finishRefresh(false)
            smartRefreshLayout?.finishLoadMore(false)
        }
        CustomToast(mContext, msg).show()
    }


    private var bidBottomDialog: BidBottomDialog? = null
    override fun setBidDetailInfo(data: BidDetailEntity?) {
        // A null entity also counts as empty here, so no dialog appears without preview URLs.
        if (data?.previewUrls.isNullOrEmpty()) {
            return
        }
        // One dialog is built and then reused. Later calls only swap its data with setNewData.
        if (bidBottomDialog == null) {
            bidBottomDialog = BidBottomDialog(mContext, data, null, false, { bidPaymentBean ->
                AliWxPayDialog.Builder(mContext).createBidPay(bidPaymentBean)
            }, { }, { bidDetailEntity ->
                appService?.shareClick(
                    mContext,
                    bidDetailEntity.biaoshuId ?: "",
                    9,
                    bidDetailEntity.contentName ?: ""
                )
            })
            XPopup.Builder(mContext)
                .enableDrag(false)
                .asCustom(bidBottomDialog)
        } else {
            bidBottomDialog?.setNewData(data)
        }
        // The dialog is shown only when it is not already showing, so repeated detail results
        // refresh an open dialog instead of showing it twice.
        if (bidBottomDialog?.isShow == false) {
            bidBottomDialog?.show()
        }
    }


    override fun setBidRecommendList(enterpriseFreeRecommendBid: EnterpriseFreeRecommendBid) {
        val list = enterpriseFreeRecommendBid.list
        if (list != null) {
            val enterpriseFreeGetBidPop =
                EnterpriseFreeGetBidPop(mContext,
                    enterpriseFreeRecommendBid.name,
                    enterpriseFreeRecommendBid.id,
                    list,
                    { id, contentIds, selectType ->
                        if (selectType == 1) {
                            mPresenter?.getBidRecommendList(
                                id.toString(),
                                contentIds
                            )
                        } else {
                            mPresenter?.getBidDetail(id.toString())
                        }
                    }) {
                    appService?.shareClick(
                        mContext, enterpriseFreeRecommendBid.id ?: "", 9, enterpriseFreeRecommendBid.name ?: ""
                    )
                }
            // Unlike the detail dialog, a new popup is built for each result, so it is destroyed
            // on dismiss.
            XPopup.Builder(mContext).enableDrag(false)
                    .isDestroyOnDismiss(true)
                    .asCustom(enterpriseFreeGetBidPop).show()
        } else {
            CustomToast(context, "网络异常，请检查网络设置").show()
        }
    }

    fun setContentIds(contentId: String?, appShare: Boolean, appSharePageId: Int) {
        if (contentId != null) {
            LogUtils.e(params.mobanid + "mobanid" + params.batchno)
            // A new content id starts paging again from the first page.
            params.currPage = 1

            params.contentids = contentId
            params.appShare = appShare
            // Without an attached presenter and a built view, only the stored params change and no
            // request is sent.
            if (mPresenter != null && mPresenter!!.isAttach && isViewInitiated) {
                mPresenter?.getSubConfigure(SPUtils.getInstance().openId, params.type, false) {
                    rvSubAdapter.setAppShare(params.appShare)
                    if (!params.appShare) {
                        // While hidden, no page is requested and page is reset to 1 instead.
                        if (isVisible) {
                            rvSubAdapter.setAppShare(true)
                            mPresenter?.pageInfo(params)
                        } else {
                            rvSubAdapter.setAppShare(true)
                            // 如果没显示 不加载数据
                            page = 1
                        }
                    }
                }
            }
        }
    }

    fun setParams(params: SubBeanParam?) {
        if (params != null) {
            LogUtils.e(params.mobanid + "mobanid" + params.batchno)
            this.params.batchno = params.batchno
            this.params.mobanid = params.mobanid
            // A new batch or template restarts paging at page 1.
            this.params.currPage = 1
            this.params.push = params.push
            this.params.comeFromType = params.comeFromType
            this.params.contentids = params.contentid
            if (mPresenter != null && mPresenter!!.isAttach && isViewInitiated) {
                mPresenter?.getSubConfigure(SPUtils.getInstance().openId, this.params.type, false) {
                    if (isVisible) {
                        mPresenter?.pageInfo(this.params)
                    } else {
                        // 如果没显示 不加载数据
                        page = 1
                    }
                }
            }
        }
    }

    override fun showLoading() {
        // Before the view is set up there is nothing to update.
        if (isViewInitiated)
            updatePageNetWork(2)
    }

}
