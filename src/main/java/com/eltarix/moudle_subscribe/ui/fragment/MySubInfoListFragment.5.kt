package com.eltarix.moudle_subscribe.ui.fragment

import android.view.View
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.google.gson.GsonBuilder
import com.eltarix.common_base.base.BaseMVPFragment
import com.eltarix.common_base.base.base_kotlin.PointValue
import com.eltarix.common_base.base.base_kotlin.ScreenRequestParam
import com.eltarix.common_base.callback.OnRefreshCallback
import com.eltarix.common_base.callback.ViewClickCallback
import com.eltarix.common_base.service.AppService
import com.eltarix.common_base.weight.CommonTitleLayout
import com.eltarix.common_base.weight.ScreenPopupView
import com.eltarix.moudle_subscribe.R
import com.eltarix.moudle_subscribe.bean.MySubInfoListParams
import com.eltarix.moudle_subscribe.mvp.SubscribeListContract
import com.eltarix.moudle_subscribe.mvp.SubscribeListPresenter
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.LogUtils
import com.eltarix.yfb.Utils.SPUtils
import com.eltarix.yfb.Utils.StatisticsUtil
import com.eltarix.yfb.adapter.SearchListAdapter
import com.eltarix.yfb.bean.EventBusBean
import com.eltarix.yfb.bean.SubSettingBean
import com.eltarix.yfb.bean.TenderDetailBean
import com.eltarix.yfb.weight.exposure.BaseExposureRecyclerView
import com.eltarix.yfb.weight.exposure.MySubInfoListFragmentExposure
import kotlin.jvm.JvmField
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.HashMap

class MySubInfoListFragment : BaseMVPFragment<SubscribeListPresenter, ViewDataBinding>(), View.OnClickListener, ViewClickCallback, OnRefreshCallback, SubscribeListContract.View, BaseExposureRecyclerView.ExposureListener {

    @JvmField
    @Autowired(name = "/module_app/service/AppService")
    var appService : AppService? = null

    private var isClickOptionForResult = false

    private var subSettingBean: SubSettingBean? = null

    private var screenPopup: ScreenPopupView? = null

    var listAdapter: SearchListAdapter?= null

    private var searchLogId: String? = null

    var requestParam :ScreenRequestParam = ScreenRequestParam()
    var params: MySubInfoListParams = MySubInfoListParams(SPUtils.getInstance().openId)

    private var popwindow: PopupWindow?= null


    private var isFragmentVisible = false

    override fun recordSearchLogId(searchLogId: String?) {
        this.searchLogId = searchLogId
    }

    override fun refreshList() {
        presenter?.getYfbNewSubList(params, requestParam, false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshListData(eventBusBean: EventBusBean) {
        // Tag 12 carries a content id in messageLong. The matching row loses its "new" badge, and
        // the method returns after the first match so the list is redrawn only once.
        if (eventBusBean.eventTag == 12 && eventBusBean.messageLong!!.toLong() > 0L) {
            val adapter = listAdapter ?: return
            // Ids are compared as strings because contentid is a String and messageLong is a Long.
            adapter.data.forEach { bean ->
                if (eventBusBean.messageLong.toString() == bean.contentid&& bean.showNewIcon) {
                    bean.showNewIcon = false
                    adapter.notifyDataSetChanged()
                    return
                }
            }
        } else if (eventBusBean.eventTag == 27 || eventBusBean.eventTag == 28) {
            // Tags 27 and 28 both reload the banner with the same fixed arguments.
            presenter?.getBanner("1","101")
        } else if (eventBusBean.eventTag == 30 && eventBusBean.messageLong == 1L) {
            // Tag 30 with value 1 resets the title to the default subscription label and the
            // drop-down icon, clears the saved keywords, then refreshes.
            isClickOptionForResult = false
            subSettingBean?.keywords = ""
           requireView().findViewById<CommonTitleLayout>(R.id.titleLayout)?.setSecondContent(getString(R.string.subscribe_produce), ContextCompat.getColor(activity,
                R.color.color_4C4C4C))
            requireView().findViewById<CommonTitleLayout>(R.id.titleLayout)?.setShowSecondRightDrawable(R.drawable.drop_down_icon)

            // A messageString of "false" always refreshes with false. Any other value passes
            // whether notifications are currently disabled.
            if ("false" == eventBusBean.messageString) {
                onRefreshData(false)
            } else {
                onRefreshData(!isNotificationEnabled())
            }
        } else if (eventBusBean.eventTag == 53 && eventBusBean.messageLong == 0L) {
            if (popwindow != null)  popwindow?.dismiss()
        } else if (eventBusBean.eventTag == 54 && eventBusBean.messageLong == 0L) {
            // The subscription tip is shown only when the list already has rows.
            if (listAdapter?.data?.isNotEmpty() == true) {
                showSubTipByRequirement()
            }
        } else if (eventBusBean.eventTag == 9){
            // On tag 9 the screen popup is closed and its become-VIP entry hidden before the
            // subscription configuration is fetched again.
            if(screenPopup !=null){
                if(screenPopup!!.isShow){
                    screenPopup!!.dismiss()
                }
                screenPopup!!.setShowBecomeVip(false)
            }
            presenter?.getSubConfigure(SPUtils.getInstance().openId,params.type,false,null)
        }
    }



    override fun onExposureListener() {
        // Exposure points are recorded only while this fragment is marked visible.
        if(isFragmentVisible) {
            // Layout positions include header views, so the header count is subtracted to get
            // adapter data indexes. With one header and first visible position 0, the result is -1
            // and is clamped to 0.
            val index = listAdapter?.headerLayoutCount ?: 0
            val layoutManager = requireView().findViewById<MySubInfoListFragmentExposure>(R.id.rl)?.layoutManager as LinearLayoutManager

            var firstViewPosition = layoutManager.findFirstVisibleItemPosition() - index
            var lastViewPosition = layoutManager.findLastVisibleItemPosition() - index

            if (firstViewPosition < 0) {
                firstViewPosition = 0
            }
            // The last index is capped at size - 1. With empty data it becomes -1, so the loop
            // reports nothing.
            if (lastViewPosition >= (listAdapter?.data?.size ?: 0)) {
                lastViewPosition = (listAdapter?.data?.size ?: 0) - 1
            }

            val builder = StringBuilder()
            //上报当前可见条目的曝光埋点
            for (i in firstViewPosition until lastViewPosition) {
                // Rows without a contentid are told apart by itemType, and each type records its
                // own exposure point.
                if ((listAdapter?.getItem(i) as TenderDetailBean?)?.contentid.isNullOrEmpty()) {
                    if ((listAdapter?.getItem(i) as TenderDetailBean?)?.itemType == 6) {
                        StatisticsUtil.statistics(232058)
                        saveStayInLocal()
                        BuryingPointUtil.save(
                            3000003581L, GsonBuilder().create().toJson(
                                PointValue(
                                    type = "3"
                                )
                            )
                        )
                    }
                    if ((listAdapter?.getItem(i) as TenderDetailBean?)?.itemType == 9) {
                        (listAdapter?.getItem(i) as TenderDetailBean?)?.apply {
                            saveStayInLocal()
                            BuryingPointUtil.save(
                                exposureType,
                                buriedPointValue
                            )
                        }
                    }
                    if ((listAdapter?.getItem(i) as TenderDetailBean?)?.itemType == 10) {
                        (listAdapter?.getItem(i) as TenderDetailBean?)?.apply {
                            saveBuryingPointDelayed(
                                buriedPointExposure,
                                "{\"id\":\"${(listAdapter?.getItem(i) as TenderDetailBean?)?.purchaseIntentionId}\"}"
                            )
                            appService?.uploadPurchasePurposePoint(purchasePosition)
                            if (purchaseIntentionInfo.ifContactLabel) {
                                this.purchaseIntentionId?.apply {
                                    // i is a zero-based data index, so i == 2 is labelled as the
                                    // third row. Every other index is labelled as the seventh.
                                    val f = if (i == 2) "第三条" else "第七条"
                                    val data = HashMap<String, Any>()
                                    data["id"] = this
                                    data["type"] = f
                                    BuryingPointUtil.save(
                                        3000055068L, data
                                    )
                                }
                            }
                        }
                    }
                    if ((listAdapter?.getItem(i) as TenderDetailBean?)?.itemType == 18) {
                        if (((listAdapter?.getItem(i) as TenderDetailBean?)?.adSize ?: 0) > 0) {
                            BuryingPointUtil.save(
                                3000101317L, """{"index":"${i + 1}","productId":"${
                                    (listAdapter?.getItem(i) as TenderDetailBean?)?.id
                                }"}"""
                            )
                        }
                        if (((listAdapter?.getItem(i) as TenderDetailBean?)?.adSize ?: 0) > 1) {
                            BuryingPointUtil.save(3000101318L)
                        }
                    }

                }

                if ((listAdapter?.getItem(i) as TenderDetailBean?)?.itemType == 1) {
                    if ((listAdapter?.getItem(i) as TenderDetailBean?)?.isFirstZhaobiao == true) {
                        BuryingPointUtil.save(
                            3000101319L, """{"contentId":"${
                                (listAdapter?.getItem(i) as TenderDetailBean?)?.contentid
                            }"}"""
                        )
                    }
                    if ((listAdapter?.getItem(i) as TenderDetailBean?)?.showBiddingEnterprise == true) {
                        BuryingPointUtil.save(
                            3000101320L, """{"contentId":"${
                                (listAdapter?.getItem(i) as TenderDetailBean?)?.contentid
                            }"}"""
                        )
                    }
                }
                if ((listAdapter?.getItem(i) as TenderDetailBean?)?.itemType == 20) {
                    // Shared-item exposure is recorded only when the list was opened from a share
                    // and the row matches the shared contentid.
                    if (params.appShare) {
                        if (params.contentids == (listAdapter?.getItem(i) as TenderDetailBean?)?.contentid) {
                            BuryingPointUtil.save(
                                3000053730L, """{"contentId":"${
                                    (listAdapter?.getItem(i) as TenderDetailBean?)?.contentid
                                }"}"""
                            )
                        }
                    }
                }
                // Every visible row is appended, including rows whose contentid is null.
                builder.append("${(listAdapter?.getItem(i) as TenderDetailBean?)?.contentid},")
                BuryingPointUtil.save(
                    3000003580L, """{"contentId":"${(listAdapter?.getItem(i) as TenderDetailBean?)?.contentid}","index":${i}}"""
                )
            }
            LogUtils.e("${"contentIds:" + GsonBuilder().create().toJson(PointValue(contentids = builder.toString()))}")
            // The stay record is saved once per pass, and only if at least one row was reported.
            if (builder.isNotEmpty()) {
                saveStayInLocal()
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // A screen popup left open is closed whenever the fragment resumes.
        screenPopup?.apply {
            if(this.isShow){
                screenPopup?.dismiss()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Visibility is re-announced on start and withdrawn on stop, but only while the fragment
        // is marked visible, so visibility-driven work follows the lifecycle.
        if(isFragmentVisible){
            setUserVisibleHint(true)
        }
    }

    override fun onStop() {
        super.onStop()
        if(isFragmentVisible){
            setUserVisibleHint(false)
        }
    }


}
