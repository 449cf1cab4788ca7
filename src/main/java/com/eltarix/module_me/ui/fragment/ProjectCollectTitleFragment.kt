package com.eltarix.module_me.ui.fragment

import android.widget.TextView
import com.eltarix.common_base.base.base_kotlin.YfbSCDto
import com.eltarix.module_me.ui.adapter.ColloctTitleAdapter
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.bean.EventBusBean
import com.eltarix.yfb.bean.EventBusTag
import com.eltarix.yfb.weight.exposure.ProjectTenderingFragmentExposure
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.ralsafen.module_me.R
import org.greenrobot.eventbus.EventBus

/**
 * Lets the user pick a title and sends it back to the opening screen over EventBus. Paging is
 * inherited from ProjectTenderingFragment.
 */
class ProjectCollectTitleFragment : ProjectTenderingFragment() {

    var colloctTitleAdapter = ColloctTitleAdapter()

    override fun setAdapter() {
        // Stays null without a host activity or the "titleTxt" extra. In that case the adapter
        // keeps its own title.
        var titleTxt: String? = null
        if (activity != null && activity!!.intent != null) {
            titleTxt = activity!!.intent.getStringExtra("titleTxt")
        }
        if (titleTxt != null) {
            colloctTitleAdapter.setOnTitleTxt(titleTxt)
            colloctTitleAdapter.notifyDataSetChanged()
        }
        requireView().findViewById<ProjectTenderingFragmentExposure>(R.id.project_tender_recycle).adapter =
            colloctTitleAdapter
    }

    override fun onclick() {
        // Highlights the row, posts tag 5 with its title, contentid and messageInt 1, then closes
        // the activity.
        colloctTitleAdapter.setOnItemClickListener { adapter, view, i ->
            BuryingPointUtil.save(3000053052L)
            view.findViewById<TextView>(R.id.item_colloect_title).setTextColor(resources.getColor(R.color.color_337DFF))
            var eventBusBean = EventBusBean(EventBusTag.UPDATE_BUSINESS)
            eventBusBean.messageString = dataList[i].title
            eventBusBean.messageLong = dataList[i].contentid
            eventBusBean.messageInt = 1
            EventBus.getDefault().post(eventBusBean)
            activity?.finish()
        }
    }

    override fun projectTendering(hasNextPage: Boolean, data: List<YfbSCDto>) {
        isHaveData = true
        updatePageNetWork(1)

        colloctTitleAdapter.loadMoreComplete()
        if (data.isEmpty()) {
            if (currentPage == 1) {
                colloctTitleAdapter.setEmptyView(empty)
            } else {
                colloctTitleAdapter.loadMoreEnd()
            }
        } else {
            // Pages accumulate in dataList, and the whole list goes to the adapter.
            currentPage++
            dataList.addAll(data)
            colloctTitleAdapter.setNewData(dataList)
        }
        // Both are finished because either a pull-to-refresh or a load-more may have started this
        // request.
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
    }

}
