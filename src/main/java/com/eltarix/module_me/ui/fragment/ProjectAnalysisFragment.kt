package com.eltarix.module_me.ui.fragment

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.eltarix.common_base.base.base_kotlin.ZbArrayList
import com.eltarix.common_base.interceptor.ZbDetailNavigationCallbackImpl
import com.eltarix.module_me.ui.adapter.ProjectAnalysisAdapter
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.isFastClick
import com.ralsafen.module_me.R

/**
 * Reuses DetailsProjectDynamicFragment's page and paging, with the analysis adapter and route.
 */
class ProjectAnalysisFragment : DetailsProjectDynamicFragment() {

    private val projectAnalysisAdapter = ProjectAnalysisAdapter()
    private var dataList: ArrayList<ZbArrayList> = ArrayList()


    override fun requestData() {
        presenter?.projectAnalyze(contentid!!, freeView)
    }

    override fun projectAnalyze(data: List<ZbArrayList?>) {
        projectAnalysisAdapter.loadMoreComplete()
        if (data.isEmpty()) {
            // An empty first page shows the empty view. An empty later page ends load-more.
            if (currentPage == 1) {
                projectAnalysisAdapter.setEmptyView(empty)
            } else {
                projectAnalysisAdapter.loadMoreEnd()
            }
        } else {
            // Each non-empty page replaces both dataList and the adapter data instead of
            // appending. This keeps click positions matching dataList.
            dataList.clear()
            currentPage++
            dataList.addAll(data.filterNotNull())
            projectAnalysisAdapter.setNewData(data.filterNotNull())
        }
    }

    override fun setAdapter() {
        projectAnalysisAdapter.openLoadAnimation()
        // The loading view serves as the empty view until the first result arrives.
        projectAnalysisAdapter.setEmptyView(loading)
        requireView().findViewById<RecyclerView>(R.id.dynamic_recycle).adapter = projectAnalysisAdapter
        projectAnalysisAdapter.setOnItemClickListener() { adapter, view, i ->
            //优化多次点击
            if (isFastClick()) return@setOnItemClickListener
            BuryingPointUtil.save(3000227544L)
            ARouter.getInstance()
                .build("/module_app/activity/TenderDetailActivity")
                .withString(
                    "contentid",
                    dataList[i].contentid.toString()
                )
                .withString(
                    "areaId",
                    dataList[i].areaid
                )
                .withString(
                    "provinceId",
                    dataList[i].provinceId
                )
                .withBoolean(
                    "isCollect",
                    true
                )
                .withBoolean("interrupt", true)
                .navigation(activity, ZbDetailNavigationCallbackImpl(activity, 0))

        }
    }

    override fun initVisibiView() {
        requireView().findViewById<TextView>(R.id.owner_estimate).visibility = View.VISIBLE
        requireView().findViewById<View>(R.id.back_view).visibility = View.VISIBLE
    }


}
