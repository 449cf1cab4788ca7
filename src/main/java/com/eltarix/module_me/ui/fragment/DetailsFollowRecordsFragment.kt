package com.eltarix.module_me.ui.fragment

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.eltarix.common_base.base.base_kotlin.BaseMvpFragment
import com.eltarix.common_base.base.base_kotlin.YfbZBPlan
import com.eltarix.module_me.mvp.kotlin_mvp.DetailsFollowRecordsContract
import com.eltarix.module_me.mvp.kotlin_mvp.DetailsFollowRecordsPresenter
import com.eltarix.module_me.ui.activity.EditScheduleActivity
import com.eltarix.module_me.ui.adapter.FollowRecordsAdapter
import com.eltarix.yfb.Utils.DialogUtils
import com.eltarix.yfb.Utils.StatisticsUtil
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.bean.EventBusBean
import com.eltarix.yfb.bean.EventBusTag
import com.ralsafen.module_me.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

open class DetailsFollowRecordsFragment :
    BaseMvpFragment<DetailsFollowRecordsContract.View, DetailsFollowRecordsContract.Presenter>(),
    DetailsFollowRecordsContract.View {

    private var contentid = 0L
    private var empty: View? = null
    var infoType = 0
    private var loadingView: View? = null
    val adapter = FollowRecordsAdapter()
    private var currentPage = 1
    private var dataList: ArrayList<YfbZBPlan> = ArrayList()
    override fun attachLayoutRes(): Int {
        return R.layout.fragment_details_follow_records
    }

    override fun createPresenter(): DetailsFollowRecordsContract.Presenter {
        return DetailsFollowRecordsPresenter()
    }


    //列表数据
    override fun DetailsFollowRecords(data: List<YfbZBPlan>) {
        // This runs for every page result, so the pending load-more is always closed before the
        // list end is decided.
        adapter.loadMoreComplete()
        // An empty first page means there are no records, so the empty view is shown. An empty
        // later page means paging has ended.
        if (data.isNullOrEmpty()) {
            if (currentPage == 1) {
                adapter.setNewData(dataList)
                adapter.setEmptyView(empty)
            } else {
                adapter.loadMoreEnd()
            }
        } else {
            // dataList collects every page and the adapter shows a copy of it, which the click
            // handlers index by position. Two full pages of 10 give size 20 and currentPage 3.
            dataList.addAll(data)
            currentPage++
            adapter.replaceData(dataList)
        }
    }

    //删除
    override fun deleteSchdule(data: Any?) {
        // The list and page are reset before reloading so the fresh page 1 replaces the old
        // records instead of being appended to them. Tag 1 is then posted to the other
        // subscribers.
        dataList.clear()
        currentPage = 1
        presenter?.DetailsFollowRecords(contentid)
        val bean = EventBusBean(EventBusTag.DELETE_PROJECT_TAG)
        EventBus.getDefault().post(bean)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getRemovePosition(eventBusBean: EventBusBean) {
        // Only tag 2 triggers a reload. This handler posts tag 1, so it never calls itself back.
        if (eventBusBean.eventTag == EventBusTag.DELETE_FOLLOW_RECORDS) {
            dataList.clear()
            currentPage = 1
            presenter?.DetailsFollowRecords(contentid)
            //发送event重新读取数据
            val bean = EventBusBean(EventBusTag.DELETE_PROJECT_TAG)
            EventBus.getDefault().post(bean)
        }
    }

    override fun initView() {
        super.initView()
        // The guard keeps a repeated initView from registering twice, which EventBus rejects with
        // an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // A missing extra gives 0. The !! only fails when there is no activity or intent.
        contentid = activity?.intent?.getLongExtra("contentid", 0)!!
        val title = activity?.intent?.getStringExtra("title")
        presenter?.DetailsFollowRecords(contentid)

        //详情列表加载中
        val loadingInflater = layoutInflater
        // The RecyclerView's parent supplies layout params, but nothing is attached, because the
        // adapter shows this view as its empty view.
        loadingView = loadingInflater.inflate(
            R.layout.layout_loading,
            view?.findViewById<RecyclerView>(R.id.follow_records_recycle)?.parent as ViewGroup,
            false
        )

        //列表加载无数据
        val emptyInflater = layoutInflater
        empty = emptyInflater.inflate(
            R.layout.layout_empty_view,
            view?.findViewById<RecyclerView>(R.id.follow_records_recycle)
                ?.parent as ViewGroup, false
        )
        empty?.findViewById<TextView>(R.id.empty_tv)?.text = resources.getText(R.string.no_follow)
        empty?.findViewById<ImageView>(R.id.empty_iv)?.setImageResource(R.mipmap.note_icon)
        empty?.findViewById<TextView>(R.id.empty_button)?.visibility = View.GONE
        //跟进列表
        view!!.findViewById<RecyclerView>(R.id.follow_records_recycle)?.layoutManager =
            LinearLayoutManager(activity)
        adapter.openLoadAnimation()
        // The loading view acts as the empty view until the first result swaps in `empty`.
        adapter.setEmptyView(loadingView)
        view!!.findViewById<RecyclerView>(R.id.follow_records_recycle)?.adapter =
            adapter
        onclick(contentid, title)
        adapter.setOnItemChildClickListener { _, v, position ->

            when (v.id) {
                R.id.ll_item_project_name -> {
                    // The position indexes the adapter's rows, which stay as shown while a reload
                    // has cleared dataList.
                    var bean = adapter.data[position]
                    if (bean.contentId != null) {
                        // A true isProjectInfo opens the proposed-project detail, and false or
                        // null opens the tender detail. Items with a null contentId do nothing.
                        if (bean.isProjectInfo == true) {
                            ARouter.getInstance().build("/module_appactivity/ProposedMessageDetailActivity")
                                .withString("contentid", bean.contentId.toString()).navigation()
                        } else {
                            ARouter.getInstance().build("/module_app/activity/TenderDetailActivity")
                                .withString("contentid", bean.contentId.toString()).navigation()
                        }

                    }
                }
                R.id.tv_redact -> {
                    val bean = adapter.data[position]
                    val intent = Intent(requireContext(), EditScheduleActivity::class.java)
                    intent.putExtra("scheduleData", bean)
                    intent.putExtra("infoType", infoType)
                    intent.putExtra("fromCollect", true)
                    startActivity(intent)
                }
                R.id.tv_delete -> {
                    //筛选删除提示弹窗
                    var dialog = DialogUtils.showCenterDialog(
                        requireActivity(),
                        R.layout.dialog_delete_message,
                        false,
                        R.drawable.dialog_shape_radius_10_bg
                    )
                    dialog.findViewById<TextView>(R.id.cancle_dialog).setOnClickListener {
                        dialog?.dismiss()
                    }
                    dialog.findViewById<TextView>(R.id.hint_message).text =
                        resources.getText(R.string.dialog_hit_1)
                    dialog.findViewById<TextView>(R.id.confirm_dialog).setOnClickListener {
                        // The record is read when the delete is confirmed. The reload happens in
                        // deleteSchdule after the presenter replies.
                        val schedulePosition = adapter.data[position]
                        presenter?.deleteSchdule(schedulePosition.id!!)
                        dialog?.dismiss()
                    }
                    if (dialog.isShowing) {
                    }

                }
            }

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This pairs with the registration in initView.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    open fun onclick(contentid: Long, title: String?) {
        //增加跟进
        view!!.findViewById<TextView>(R.id.add_schedule).clickWithTrigger {
            StatisticsUtil.statistics(411212)
            val intent = Intent(activity, EditScheduleActivity::class.java)
            // The add action opens the editor only when the intent carried a title. Otherwise the
            // click does nothing.
            if (title != null) {
                // Only contentid and title are set. The other fields stay null for a new record.
                var bean = YfbZBPlan(
                    null,
                    null,
                    null,
                    contentid,
                    null,
                    null,
                    null,
                    null,
                    null,
                    title,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null
                )
                intent.putExtra("scheduleData", bean)
                intent.putExtra("infoType", infoType)
                intent.putExtra("fromCollect", true)
                startActivity(intent)
            }
        }
    }

    /**
     * infoType is passed to EditScheduleActivity for both editing and adding.
     */
    fun getInfoType(infotype: Int) {
        this.infoType = infotype
    }


}
