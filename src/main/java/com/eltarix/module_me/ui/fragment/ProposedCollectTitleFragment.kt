package com.eltarix.module_me.ui.fragment

import android.widget.TextView
import com.eltarix.common_base.base.base_kotlin.ProjectListDto
import com.eltarix.module_me.ui.adapter.ProposedTitleAdapter
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.NetWorkUtil
import com.eltarix.yfb.bean.EventBusBean
import com.eltarix.yfb.bean.EventBusTag
import com.eltarix.yfb.weight.exposure.ProposeProjectFragmentExposure
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.ralsafen.module_me.R
import org.greenrobot.eventbus.EventBus

/**
 * 选择标题
 *
 */
class ProposedCollectTitleFragment : ProposedProjectFragment() {

    private val proposedTitleAdapter = ProposedTitleAdapter()

    override fun onclick() {

        proposedTitleAdapter.setOnItemClickListener { _, view, position ->
            val findViewById = view.findViewById<TextView>(R.id.item_colloect_title)
            findViewById.setTextColor(resources.getColor(R.color.color_337DFF))
            BuryingPointUtil.save(3000053053)
            val eventBusBean = EventBusBean(EventBusTag.UPDATE_BUSINESS)
            eventBusBean.messageString = listData[position].title
            eventBusBean.messageLong = listData[position].contentId
            // messageInt 3 marks this list as the source of the selected title.
            eventBusBean.messageInt = 3
            EventBus.getDefault().post(eventBusBean)
            // The host activity is closed once the selection has been posted.
            activity?.finish()
        }
    }

    override fun proposedProject(hasNextPage: Boolean, data: List<ProjectListDto>) {
        isHaveData = true

        updatePageNetWork(1)

        proposedTitleAdapter.loadMoreComplete()

        if (data.isEmpty()) {
            if (currentPage == 1) {
                proposedTitleAdapter.setEmptyView(empty)
            } else {
                proposedTitleAdapter.loadMoreEnd()
            }
        } else {
            // The first page replaces the adapter contents and later pages append. listData
            // mirrors the adapter so a clicked position can be looked up.
            if (currentPage == 1) {
                proposedTitleAdapter.setNewData(data)
            } else {
                proposedTitleAdapter.addData(data)
            }
            // The page advances only on a non-empty result, so an empty page is requested again
            // next time.
            currentPage++
            listData.addAll(data)
        }
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
    }

    override fun requestData() {
        // After any data has loaded, requests skip the network check and the page state change.
        // Before that, state 2 is set before the request and 0 when offline, and a successful
        // result sets 1.
        if (isHaveData) {
            // 20 rows per page.
            presenter?.proposedProject(currentPage, 20)
        } else {
            if (NetWorkUtil.hasNet(mContext?.applicationContext)) {
                updatePageNetWork(2)
                presenter?.proposedProject(currentPage, 20)
            } else {
                updatePageNetWork(0)
            }
        }
    }

    override fun setAdapter() {
        val titleTxt: String? = activity?.intent?.getStringExtra("titleTxt")
        if (titleTxt != null) {
            proposedTitleAdapter.setOnTitleTxt(titleTxt)
            proposedTitleAdapter.notifyDataSetChanged()
        }
        requireView().findViewById<ProposeProjectFragmentExposure>(R.id.proposed_project_recycle).adapter =
            proposedTitleAdapter
    }
}
