package com.eltarix.yfb.ui.search

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.eltarix.common_base.base.base_kotlin.BaseMvpActivity
import com.eltarix.common_base.base.base_kotlin.BidEntity
import com.eltarix.common_base.base.base_kotlin.DetailTopStick
import com.eltarix.common_base.base.base_kotlin.SmallData
import com.eltarix.common_base.base.base_kotlin.TenderDetails
import com.eltarix.common_base.interceptor.ZbDetailNavigationCallbackImpl
import com.eltarix.common_base.util.DensityUtil
import com.eltarix.common_base.weight.RecyclerBottomSpaceItemDecoration
import com.eltarix.module_me.ui.adapter.TenderDynamicAdapter
import com.eltarix.yfb.R
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.isFastClick
import com.eltarix.yfb.adapter.SearchListAdapter
import com.eltarix.yfb.bean.MsgBeanDto
import com.eltarix.yfb.bean.TenderDetailBean
import com.eltarix.yfb.kotlin_mvp.TenderDetailContract
import com.eltarix.yfb.weight.SearchMsgFootView
import com.eltarix.yfb.weight.exposure.BaseExposureRecyclerView
import com.eltarix.yfb.weight.exposure.ExposureScrollview

@Route(path = "/module_app/activity/TenderDetailActivity")
class TenderDetailActivity : BaseMvpActivity<TenderDetailContract.View, TenderDetailContract.Presenter>(), TenderDetailContract.View {

    var infoData: TenderDetails? = null


    private var isShowAll = false
    private var directAdapter: BaseQuickAdapter<SmallData, BaseViewHolder>? = null
    private var directFootView: SearchMsgFootView? = null
    private var directBusinessTitle: String? = null

    private var listAdapter: SearchListAdapter? = null

    private var directData: List<SmallData>? = null

    private val adapter = TenderDynamicAdapter()
    private var dynamicConditionFootView: SearchMsgFootView? = null
    private val projectDynamicConditionData: MutableList<MsgBeanDto> = ArrayList()

    private var isShowAllForDynamicCondition = false
    private var currentDynamicConditionPosition = 0

    private var isClickTopStick = false

    @Autowired
    @JvmField
    var purchaseId: String? = ""


    /**
     * 点击详情
     */
    private fun initAdapterListener() {
        adapter.setOnItemClickListener { adapter, view, i ->
            if (isFastClick()) return@setOnItemClickListener
            val data = adapter.getItem(i) as SmallData
            // Click tracking is recorded only when purchaseId is null or blank. Navigation below
            // always happens.
            if (purchaseId.isNullOrBlank()) {
                val map = HashMap<String, Any>()
                map["contentId"] = "${data.contentid}"
                map["currContentId"] = "${infoData?.contentid}"
                map["businessTitle"] = directBusinessTitle ?: ""
                BuryingPointUtil.save(3000051046L, map)
            }
            // This opens another instance of this same route for the clicked item, passing its
            // location and search keywords.
            ARouter.getInstance()
                .build("/module_app/activity/TenderDetailActivity")
                .withString("contentid", "${data.contentid}")
                .withString("areaId", data.areaId)
                .withString("provinceId", data.provinceId)
                .withBoolean("result", true)
                .withBoolean("bind", true)
                .withBoolean("interrupt", true)
                .withInt("itemType", 1)
                .withString("directSearchKeyword", data.directSearchKeyword)
                .withString("searchKey", data.searchKey)
                .navigation(this, ZbDetailNavigationCallbackImpl(this, 0))
        }

        // 竞对详情
        adapter1.setOnItemClickListener { adapter1, view, i ->
            val bean = adapter1.getItem(i) as? BidEntity
            BuryingPointUtil.save(3000108232L, "{\"productId\":\"${bean?.id}\"}")
            // Tracking above runs before these checks. The detail request is made only when both
            // the item and its id are non-null.
            bean?.let {
                it.id?.let {
                    presenter?.getBidDetail(it)
                }
            }
        }
    }

    private fun initListener() {
        // 直接业务下查看更多按钮
        directFootView?.setOnClickListener {
            if (isFastClick()) return@setOnClickListener

            // Local stay saving and tracking run only without a purchaseId. Toggling happens
            // either way.
            if (purchaseId.isNullOrBlank()) {
                saveStayInLocal()
                BuryingPointUtil.save(3000051047L)
            }

            // Flipping first means true now stands for the expanded state being entered.
            isShowAll = !isShowAll
            if (isShowAll) {
                directAdapter?.setNewData(directData)
                directFootView?.settext("收起", ContextCompat.getColor(this, R.color.color_4C4C4C))
                directFootView?.setDrawable(R.drawable.arrow_up_grey_icon_12)
            } else {
                // Collapsing shows only the first three items, e.g. five items show indices 0 to
                // 2. The size check keeps subList from throwing when fewer than three exist, in
                // which case the whole list is shown.
                if (directData != null && directData!!.size >= 3) {
                    directAdapter?.setNewData(directData?.subList(0, 3))
                } else {
                    directAdapter?.setNewData(directData)
                }
                directFootView?.settext("查看更多", ContextCompat.getColor(this, R.color.color_4C4C4C))
                directFootView?.setDrawable(R.drawable.arrow_down_grey_icon_12)
            }

        }




        // 项目动态查看更多
        dynamicConditionFootView?.setOnClickListener {
            if (isFastClick()) return@setOnClickListener

            // The flag is flipped before logging, so the recorded state is the one being switched
            // to.
            isShowAllForDynamicCondition = !isShowAllForDynamicCondition
            BuryingPointUtil.save(3000102223L, "{\"state\":\"${isShowAllForDynamicCondition}\"}")

            if (isShowAllForDynamicCondition) {
                adapter.setNewData(projectDynamicConditionData)
                dynamicConditionFootView?.settext("收起", ContextCompat.getColor(this, R.color.color_4C4C4C))
                dynamicConditionFootView?.setDrawable(R.drawable.arrow_up_grey_icon_12)
            } else {
                // The collapsed list is built by disposeDynamicConditionData around
                // currentDynamicConditionPosition, not simply cut to the first items. With fewer
                // than three entries, everything is shown.
                if (projectDynamicConditionData.size >= 3) {
                    adapter.setNewData(disposeDynamicConditionData(currentDynamicConditionPosition, projectDynamicConditionData))
                } else {
                    adapter.setNewData(projectDynamicConditionData)
                }
                dynamicConditionFootView?.settext("查看更多", ContextCompat.getColor(this, R.color.color_4C4C4C))
                dynamicConditionFootView?.setDrawable(R.drawable.arrow_down_grey_icon_12)
            }

        }

        findViewById<View>(R.id.et_history_msg_dynamic).setOnClickListener {
            BuryingPointUtil.saveRefreshPagePoint()
            requestData()
        }

        // 下载附件
        upFileAdapter.setOnItemClickListener { adapter, view, position ->
            val partPayPath = if (purchaseId.isNullOrBlank()) "362" else "736"
            val payPath = if (purchaseId.isNullOrBlank()) "363" else "737"
            val data = infoData?.attachmentIdList
            // When the attachment list is null or shorter than the position, the popup still
            // opens, with no attachment.
            if (data != null && position < data.size) {
                requestAccessoryPopup(2, partPayPath, payPath, data[position])
            } else {
                requestAccessoryPopup(2, partPayPath, payPath, null)
            }

            val burying: Long = if (purchaseId.isNullOrBlank()) 3000051286L else 3000053203L

            savePoint(burying)
        }

        // 顶部的按钮，跳转到对应位置
        stickAdapter.setOnItemClickListener { adapter, view, position ->
            val data = adapter.data[position] as DetailTopStick

            if (purchaseId.isNullOrBlank()) {
                // A null infoData falls through to the non-isWb event id.
                if (infoData != null && infoData!!.isWb) {
                    BuryingPointUtil.save(3000108215L, "{\"text\":\"${data.name}\"}")
                } else {
                    BuryingPointUtil.save(3000102244L, "{\"text\":\"${data.name}\"}")
                }
            } else {
                BuryingPointUtil.save(3000112204L, "{\"text\":\"${data.name}\"}")
            }

            isClickTopStick = true
            stickAdapter.setSelectedType(data.type)
            // Posting defers the scroll until the scroll view has laid out, so the section tops
            // read below are measured values.
            findViewById<ExposureScrollview>(R.id.scroll_view).post {
                // The dp_50 dimension is subtracted from each section top so the section stops
                // below the top bar. For example, a top of 1200 with toD 150 scrolls to 1050.
                val toD = resources.getDimension(R.dimen.dp_50).toInt()
                // Types 0 to 4 each map to one section. Any other type selects the tab but does
                // not scroll.
                when (data.type) {
                    0 -> {
                        findViewById<ExposureScrollview>(R.id.scroll_view).smoothScrollTo(0, findViewById<ConstraintLayout>(R.id.tender_unit).top - toD)
                    }

                    1 -> {
                        findViewById<ExposureScrollview>(R.id.scroll_view).smoothScrollTo(0, findViewById<ConstraintLayout>(R.id.project_dynamics_container).top - toD)
                    }

                    2 -> {
                        findViewById<ExposureScrollview>(R.id.scroll_view).smoothScrollTo(0, findViewById<LinearLayout>(R.id.ll_history_msg).top - toD)
                    }

                    3 -> {
                        findViewById<ExposureScrollview>(R.id.scroll_view).smoothScrollTo(0, findViewById<LinearLayout>(R.id.cl_synthesize_analyse).top - toD)
                    }

                    4 -> {
                        findViewById<ExposureScrollview>(R.id.scroll_view).smoothScrollTo(0, findViewById<ConstraintLayout>(R.id.bid_container).top - toD)
                    }
                }
            }
        }

    }



    /**
     * 初始化直接业务
     */
    private fun initPurchasePurposeList(list:List<TenderDetailBean>){
        findViewById<BaseExposureRecyclerView>(R.id.direct_business_rv)?.let {list1 ->

            list1.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            list1.addItemDecoration(RecyclerBottomSpaceItemDecoration(
                    DensityUtil.dp2px(7f), list1.resources.getColor(R.color.f6f6f6),
                    false))
            // The cast requires the list's parent to be a ConstraintLayout; any other parent
            // throws ClassCastException.
            val layoutParams = list1.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.topMargin = 0
            // Assigning the params back makes the zero top margin take effect.
            findViewById<BaseExposureRecyclerView>(R.id.direct_business_rv).layoutParams = list1.layoutParams
            findViewById<TextView>(R.id.direct_business_tv).text = "同类项目推荐"
            listAdapter = SearchListAdapter(list)
            listAdapter?.setOnItemClickListener { adapter, view, position ->

                // 下标越界时只打印异常
                try {
                    // An out-of-range position throws and is caught below. A null element skips
                    // both navigation and tracking.
                    list.get(position)?.let {
                        startTenderDetailActivity(it)
                        savePointWithWords(3000053207L, it.redWords)
                    }
                } catch (e: IndexOutOfBoundsException) {
                    e.printStackTrace()
                }

            }
            list1.adapter = listAdapter
        }

    }


}
