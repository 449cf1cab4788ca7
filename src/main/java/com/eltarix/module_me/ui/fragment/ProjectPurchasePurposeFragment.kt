package com.eltarix.module_me.ui.fragment

import android.widget.TextView
import com.eltarix.module_me.ui.adapter.CollectPurchasePurposeTitleAdapter
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.bean.EventBusBean
import com.eltarix.yfb.bean.EventBusTag
import com.eltarix.yfb.bean.TenderDetailBean
import com.eltarix.yfb.weight.exposure.ProjectPurchasePurposeFragmentExposure
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.ralsafen.module_me.R
import org.greenrobot.eventbus.EventBus

//项目和采购意向Fragment
open class ProjectPurchasePurposeFragment : PurchasePurposeFragment() {

    var collectTitleAdapter = CollectPurchasePurposeTitleAdapter()

    override fun getPurchasePurposeList(
        hasNextPage: Boolean,
        data: List<TenderDetailBean>
    ) {

        isHaveData = true

        updatePageNetWork(1)

        collectTitleAdapter.loadMoreComplete()

        if (data.isEmpty()) {
            // An empty first page shows the empty view. An empty later page marks load-more as
            // finished.
            if (currentPage == 1) {
                collectTitleAdapter.setEmptyView(empty)
            } else {
                collectTitleAdapter.loadMoreEnd()
            }
        } else {
            // The page only advances when rows arrive. dataList keeps every page, and the whole
            // list is handed to the adapter each time.
            currentPage++
            dataList.addAll(data)
            collectTitleAdapter.setNewData(dataList)
        }
        // Both refresh and load-more are finished whichever one triggered the request.
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
    }

    override fun initView() {
        super.initView()
    }

    override fun defineItemDecoration(): Boolean {
        return false
    }

    override fun onclick() {

        collectTitleAdapter.setOnItemClickListener { _, view, position ->
            BuryingPointUtil.save(3000053328)
            val itemCollectTitle = view.findViewById<TextView>(R.id.item_colloect_title)
            itemCollectTitle.setTextColor(resources.getColor(R.color.color_337DFF))
            val messageBean = EventBusBean(EventBusTag.UPDATE_BUSINESS)
            messageBean.messageString = dataList[position].titleText
            // A null relationId is sent as 0.
            messageBean.messageLong = dataList[position].relationId?.toLong()?:0L
            messageBean.messageString2 = dataList[position].id
            // messageInt 2 marks this list as the source; the proposed-project list sends 3.
            messageBean.messageInt = 2
            EventBus.getDefault().post(messageBean)
            activity?.finish()
        }
    }

    override fun setAdapter() {
        val titleTxt: String? = activity?.intent?.getStringExtra("titleTxt")
        // The title is only applied when the launching intent carries "titleTxt".
        if (titleTxt != null) {
            collectTitleAdapter.setOnTitleTxt(titleTxt)
            collectTitleAdapter.notifyDataSetChanged()
        }
        requireView().findViewById<ProjectPurchasePurposeFragmentExposure>(R.id.project_purchase_purpose_recycle).adapter =
            collectTitleAdapter
    }
}
