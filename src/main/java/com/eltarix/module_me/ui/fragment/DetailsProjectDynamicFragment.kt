package com.eltarix.module_me.ui.fragment

import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ch.ielse.view.SwitchView
import com.alibaba.android.arouter.launcher.ARouter
import com.eltarix.common_base.base.base_kotlin.BaseMvpFragment
import com.eltarix.common_base.base.base_kotlin.ZbArrayList
import com.eltarix.common_base.interceptor.ZbDetailNavigationCallbackImpl
import com.eltarix.module_me.mvp.kotlin_mvp.DetailsProjectDynamicContract
import com.eltarix.module_me.mvp.kotlin_mvp.DetailsProjectDynamicPresenter
import com.eltarix.module_me.ui.adapter.ProjectDynamicAdapter
import com.eltarix.yfb.Utils.isFastClick
import com.eltarix.yfb.bean.MsgBeanDto
import com.ralsafen.module_me.R
import android.view.View
import android.view.ViewGroup

/**
 * This lists project dynamic messages for one content id. Subclasses can override the visibility,
 * request and adapter setup.
 */
open class DetailsProjectDynamicFragment :
    BaseMvpFragment<DetailsProjectDynamicContract.View, DetailsProjectDynamicContract.Presenter>(),
    DetailsProjectDynamicContract.View {
    override fun attachLayoutRes(): Int {
        return R.layout.fragment_details_project_dynamic
    }

    override fun createPresenter(): DetailsProjectDynamicContract.Presenter {
        return DetailsProjectDynamicPresenter()
    }

    open var currentPage = 1
    private val adapter = ProjectDynamicAdapter()
    open var contentid: Long? = null
    private var title: String? = ""
    private var dataList: ArrayList<MsgBeanDto> = ArrayList()
    open lateinit var loading: View
    open lateinit var empty: View
    open var freeView: String?= null

    override fun initView() {
        super.initView()
        initVisibiView()
        view!!.findViewById<RecyclerView>(R.id.dynamic_recycle).layoutManager =
            LinearLayoutManager(activity)
        // getLongExtra returns 0 when the extra is missing, so contentid is non-null and
        // requestData always runs here.
        contentid = activity?.intent?.getLongExtra("contentid", 0)!!
        title = activity?.intent?.getStringExtra("title")
       freeView = activity?.intent?.getStringExtra("freeView")
        if (contentid != null) {
            requestData()
        }
        val loadingInflater = layoutInflater
        loading =
            loadingInflater.inflate(R.layout.layout_loading,
                view?.findViewById<RecyclerView>(
                    R.id.dynamic_recycle)?.parent as ViewGroup, false)
        val emptyInflater = layoutInflater
        empty  =
            emptyInflater.inflate(R.layout.layout_empty_view,
                view?.findViewById<RecyclerView>(
                    R.id.dynamic_recycle)?.parent as ViewGroup,
                false)
        empty.findViewById<TextView>(R.id.empty_tv).text ="暂时没有相关信息"
        empty.findViewById<TextView>(R.id.empty_button).visibility = View.GONE
        //adapter setting
        setAdapter()
    }

    /**
     * This is open so subclasses can keep the push switch and header hidden.
     */
    open fun initVisibiView(){
        view!!.findViewById<SwitchView>(R.id.settingPush).visibility = View.VISIBLE
        view!!.findViewById<TextView>(R.id.roject_dynamic).visibility = View.VISIBLE
    }

    /**
     * 列表数据
     */
    override fun projectTendering(data: List<MsgBeanDto?>) {
        adapter.loadMoreComplete()
        if (data.isNullOrEmpty()) {
            // An empty first page shows the empty view, and an empty later page ends load-more.
            if (currentPage == 1) {
                adapter.setEmptyView(empty)
            } else {
                adapter.loadMoreEnd()
            }
        } else {
            // Unlike the follow records list, only the new page is added to the adapter. dataList
            // gets the same items so click positions still match.
            currentPage++
            dataList.addAll(data.filterNotNull())
            adapter.addData(data.filterNotNull())
        }
    }


    override fun projectAnalyze(data: List<ZbArrayList?>) {

    }

    //获取数据
    open fun requestData() {
        val title = this.title
        // No request is made without a title, so the loading view stays.
        if (title != null) presenter?.projectTendering(contentid!!, title)
    }

    /**
     * adapter setting
     */
    open fun setAdapter() {
        adapter.openLoadAnimation()
        adapter.setEmptyView(loading)

        view!!.findViewById<RecyclerView>(R.id.dynamic_recycle).adapter = adapter

        adapter.setOnItemClickListener { _, v, position ->
            if (isFastClick()) return@setOnItemClickListener
            ARouter.getInstance()
                .build("/module_app/activity/TenderDetailActivity")
                .withString("contentid", dataList[position].contentid.toString())
                .withString("areaId", dataList[position].areaId)
                .withString("provinceId", dataList[position].provinceId)
                .withBoolean("isCollect", true)
                .withBoolean("interrupt", true)
                .navigation(
                    activity,
                    ZbDetailNavigationCallbackImpl(activity, 0)
                )

        }

    }

}
