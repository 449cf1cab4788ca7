package com.eltarix.module_me.ui.activity

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.GsonBuilder
import com.lxj.xpopup.XPopup
import com.eltarix.common_base.base.base_kotlin.FootItemData
import com.eltarix.common_base.base.base_kotlin.PointValue
import com.eltarix.common_base.base.mvvm.BaseVMActivity
import com.eltarix.common_base.weight.CommonConfirmPopView
import com.eltarix.module_me.mvvm.viewmodel.MyFootprintsViewModel
import com.eltarix.module_me.ui.adapter.MyFootprintAdapter
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.LogUtils
import com.eltarix.yfb.Utils.Point
import com.eltarix.yfb.Utils.click
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.Utils.showToast
import com.eltarix.yfb.bean.EventBusBean
import com.eltarix.yfb.bean.EventBusTag
import com.eltarix.yfb.weight.exposure.BaseExposureRecyclerView
import com.eltarix.yfb.weight.exposure.FootExposure
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.ralsafen.module_me.R
import org.greenrobot.eventbus.EventBus

class MyFootprintsActivity : BaseVMActivity<MyFootprintsViewModel, ViewDataBinding>(), BaseExposureRecyclerView.ExposureListener {

    //删除足迹id
    internal var delFootprintIds: String? = null

    private var delPopup: CommonConfirmPopView? = null

    private var adapter: MyFootprintAdapter? = null

    private var selectedNum = 0

    private var allSelectCurrpage = false

    private var clickDelOrCancel = false

    private var currPage = 1

    private val data: MutableList<FootItemData> = mutableListOf()

    private var hasNextPage = true

    private var footerView: View? = null

    override fun attachLayoutRes(): Int = R.layout.activity_my_foot_prints

    override fun initData() {
        viewModel?.getFootprintList(currPage)
    }

    override fun initListener() {
        findViewById<LinearLayout>(R.id.del_foot_layout)?.click {
            //删除与取消
            clickDelOrCancel = !clickDelOrCancel
            // Entering delete mode hides the icon and turns the label into a cancel button.
            if (clickDelOrCancel) {
                //删除
                BuryingPointUtil.save(Point.MY_FOOT_PRINTS_DEL_PRINTS_CLICK)
                findViewById<TextView>(R.id.del_foot_print_tv)?.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                findViewById<TextView>(R.id.del_foot_print_tv)?.text = "取消"
                findViewById<ConstraintLayout>(R.id.submit_del_layout)?.visibility = View.VISIBLE
            } else {
                //取消
                BuryingPointUtil.save(Point.MY_FOOT_PRINTS_CANCEL_DEL_CLICK)
                findViewById<TextView>(R.id.del_foot_print_tv)?.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.del_foot_print_icon, 0, 0, 0)
                findViewById<TextView>(R.id.del_foot_print_tv)?.text = "删除足迹"
                findViewById<ConstraintLayout>(R.id.submit_del_layout)?.visibility = View.GONE
                // Leaving delete mode drops every selection and resets the counter and the
                // select-all state.
                data.forEach {
                    it.selected = false
                }

                //刷新
                selectedNum = 0
                allSelectCurrpage = false
                findViewById<TextView>(R.id.all_select_currpage_tv)?.isSelected = allSelectCurrpage
            }
            data.forEach {
                it.showSelectBtn = clickDelOrCancel
            }
            adapter?.notifyDataSetChanged()
        }

        findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.setOnLoadMoreListener {
            // The page number is advanced before the request, and the observer appends the rows
            // that come back.
            currPage++
            viewModel?.getFootprintList(currPage)
        }

        //跳转详情
        adapter?.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position)
            if (item !is FootItemData) return@setOnItemClickListener

            if (item.item_type == FootItemData.DATA_TYPE) {
                if (clickDelOrCancel) {
                    // Selection is capped at 100 rows. Only new selections are blocked;
                    // deselecting is always allowed.
                    if (!item.selected && selectedNum == 100) {
                        this.showToast("每次最多可选中100条信息")
                        return@setOnItemClickListener
                    }
                    //删除
                    item.selected = !item.selected
                    adapter.notifyItemChanged(position)

                    if (item.selected) {
                        //点击选中
                        BuryingPointUtil.save(Point.MY_FOOT_PRINTS_ITEM_SELECT_CLICK)
                        selectedNum++
                        val size = data.size
                        // Select-all is set only if every data row is selected. Non-data rows are
                        // skipped, and the first unselected row ends the check.
                        for (index in 0 until size) {
                            if (data[index].itemType != FootItemData.DATA_TYPE) continue
                            if (!data[index].selected) {
                                allSelectCurrpage = false
                                break
                            } else {
                                allSelectCurrpage = true
                            }
                        }

                        findViewById<TextView>(R.id.all_select_currpage_tv)?.isSelected = allSelectCurrpage
                    } else {
                        selectedNum--
                        if (allSelectCurrpage) {
                            allSelectCurrpage = false
                            findViewById<TextView>(R.id.all_select_currpage_tv)?.isSelected = allSelectCurrpage
                        }
                    }
                    return@setOnItemClickListener
                }

                BuryingPointUtil.save(Point.MY_FOOT_PRINTS_ITEM_CLICK, GsonBuilder().create().toJson(PointValue(item.contentid.toString())))

                // Types 1, 2 and 4 open the same detail route, and type 3 opens a different one.
                when (item.typeInt()) {
                    1, 2 -> {
                        ARouter.getInstance()
                            .build("/module_app/activity/TenderDetailActivity")
                            .withString("contentid", item.contentid.toString())
                            .withString("areaId", item.areaId.toString())
                            .navigation()
                    }

                    3 -> {
                        ARouter.getInstance()
                            .build("/module_appactivity/ProposedMessageDetailActivity")
                            .withString("contentid", item.contentid.toString())
                            .withString("areaId", item.areaId.toString())
                            .navigation()
                    }

                    4 -> {
                        ARouter.getInstance()
                            .build("/module_app/activity/TenderDetailActivity")
                            .withString("contentid", item.contentid.toString())
                            .withString("areaId", item.areaId.toString())
                            .navigation()
                    }
                }

            }
        }

        adapter?.emptyView?.findViewById<TextView>(R.id.see_sub_msg_tv)?.clickWithTrigger {
            BuryingPointUtil.save(Point.MY_FOOT_PRINTS_EMPTY_VIEW_CLICK)
            EventBus.getDefault().post(EventBusBean(EventBusTag.MINE_FOOT_PRINTS_TO_SUB))
            // The screen closes after posting the event.
            finish()
        }

        findViewById<TextView>(R.id.all_select_currpage_tv)?.click {
            BuryingPointUtil.save(Point.MY_FOOT_PRINTS_CURPAGE_SELECT_CLICK)
            // At the cap, only turning select-all off is allowed.
            if (!allSelectCurrpage && selectedNum == 100) {
                this.showToast("每次最多可选中100条信息")
                return@click
            }
            allSelectCurrpage = !allSelectCurrpage

            for (footItemData in data) {
                if (footItemData.item_type != FootItemData.DATA_TYPE) continue
                if (allSelectCurrpage) {
                    // Selecting stops at the cap and the flag reverts. For example, with 95
                    // selected and 10 unselected rows, 5 get selected, then the toast shows.
                    if (selectedNum == 100) {
                        allSelectCurrpage = false
                        this.showToast("每次最多可选中100条信息")
                        break
                    }
                    if (!footItemData.selected) {
                        footItemData.selected = true
                        selectedNum++
                    }
                } else {
                    footItemData.selected = false
                    selectedNum--
                }
            }

            //刷新
            findViewById<TextView>(R.id.all_select_currpage_tv)?.isSelected = allSelectCurrpage
            adapter?.notifyDataSetChanged()
        }

        findViewById<TextView>(R.id.submit_del_tv)?.clickWithTrigger {
            BuryingPointUtil.save(Point.MY_FOOT_PRINTS_DEL_SELECTED_CLICK)
            val stringBuilder = StringBuilder()
            data.forEach {
                if (it.selected) {
                    stringBuilder.append(it.footprintId)
                    stringBuilder.append(",")
                }
            }
            // The ids are joined with a trailing comma, e.g. "12,34,". The result is empty when
            // nothing is selected, which triggers the toast below.
            delFootprintIds = stringBuilder.toString()
            LogUtils.e("delFootprintIds:$delFootprintIds")
            if (delFootprintIds.isNullOrEmpty()) {
                this.showToast("请选择要删除的信息")
            } else {

                delPopup = CommonConfirmPopView(this, R.color.black, R.color.blue)
                delPopup?.setParams("确定删除已选中信息？", "取消", "确定")
                XPopup.Builder(this)
                    .dismissOnTouchOutside(true)
                    .hasStatusBarShadow(true)
                    .asCustom(delPopup)
                    .show()
                //弹窗点击事件
                delPopup?.doClickResponse {
                    when (it.id) {
                        // Only the right-hand button sends the delete request. The list is pruned
                        // later, when delSuccess fires.
                        R.id.tv_right -> {
                            viewModel?.delFootPrints(delFootprintIds)
                        }
                    }
                }
            }
        }
    }

    override fun initView() {
        findViewById<View>(R.id.myfoot_title)?.findViewById<TextView>(R.id.tv_tittle)?.text = "我的足迹"
        // The footer is inflated once and is attached only after hasNextPage reports false.
        footerView = layoutInflater.inflate(R.layout.my_footprint_list_footer_view, null, false)
        footerView?.findViewById<TextView>(R.id.footer_tv)?.text = "只显示近30天浏览的信息"

        adapter = MyFootprintAdapter(data)
        adapter?.setPreLoadNumber(3)
        findViewById<FootExposure>(R.id.foot_recycle)?.setExposureListener(this)
        // The exposure view observes this lifecycle. It is removed again in onDestroy.
        lifecycle.addObserver(findViewById<FootExposure>(R.id.foot_recycle)!!)
        findViewById<FootExposure>(R.id.foot_recycle)?.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        findViewById<FootExposure>(R.id.foot_recycle)?.adapter = adapter
        // The empty view is placed in the recycler's parent.
        adapter?.setEmptyView(R.layout.empty_view_my_footprints, findViewById<FootExposure>(R.id.foot_recycle)?.parent as ViewGroup)
        // Pull-to-refresh is off, and only load-more is used.
        findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.setEnableRefresh(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        lifecycle.removeObserver(findViewById<FootExposure>(R.id.foot_recycle)!!)
    }

    override fun onExposureListener() {
        val firstPostion: Int = (findViewById<FootExposure>(R.id.foot_recycle)?.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        val endPostion: Int = (findViewById<FootExposure>(R.id.foot_recycle)?.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
        val stringBuild = StringBuilder()
        for (index in firstPostion..endPostion) {
            // Rows whose contentid is not a nonzero number are skipped.
            val contentid = adapter?.getItem(index)?.contentid?.toLongOrNull() ?: 0
            if (contentid != 0L) {
                stringBuild.append(adapter?.getItem(index)?.contentid)
                stringBuild.append(",")
            }
        }
        LogUtils.e("contentIds:${GsonBuilder().create().toJson(PointValue(stringBuild.toString()))}")

        // The exposure event is saved only when at least one id was collected.
        if (!stringBuild.isNullOrEmpty()) {
            //曝光埋点数据
            BuryingPointUtil.save(Point.MMESSAGE_EXPOSURE_POINT, GsonBuilder().create().toJson(PointValue(stringBuild.toString())))
        }
    }

    override fun startObserve() {
        viewModel?.footItemDataList?.observe(this) {
            // Page 1 replaces the list, while later pages are appended.
            if (currPage == 1) {
                data.clear()
            }
            // Rows that arrive while delete mode is on need their select buttons shown like the
            // rows already present.
            if (clickDelOrCancel) {
                it.forEach {
                    it.showSelectBtn = true
                }
            }
            // A newly loaded page brings unselected rows, so select-all no longer holds.
            if (allSelectCurrpage) {
                allSelectCurrpage = false
                findViewById<TextView>(R.id.all_select_currpage_tv)?.isSelected = allSelectCurrpage
            }

            data.addAll(it)
            findViewById<LinearLayout>(R.id.del_foot_layout)?.visibility = if (data.isEmpty()) View.GONE else View.VISIBLE
            adapter?.notifyDataSetChanged()
            // This ends the load-more indicator started by the load-more listener.
            findViewById<SmartRefreshLayout>(R.id.refreshLayout)!!.finishLoadMore()
        }
        viewModel?.hasNextPage?.observe(this) {
            hasNextPage = it
            // Load-more is disabled on the last page, and the footer note takes its place.
            findViewById<SmartRefreshLayout>(R.id.refreshLayout)!!.setEnableLoadMore(it)
            if (!it) {
                adapter?.setFooterView(footerView)
            } else {
                adapter?.removeAllFooterView()
            }
        }
        viewModel?.delSuccess?.observe(this) { isSuccess ->
            val iterator = data.iterator()
            while (iterator.hasNext()) {
                if (iterator.next().selected) {
                    iterator.remove()
                }
            }

            //检测Item是否是Date类型，判断前后Item是Date类型时也移除
            val listRemoveIndex = mutableListOf<Int>()
            // A date header followed directly by another date header lost all its rows, so the
            // earlier one goes. A header in last place has no rows, so it goes too. Indices are
            // collected in ascending order.
            for (index in 0 until data.size) {
                if (data[index].itemType == FootItemData.DATE_TYPE) {
                    if (index - 1 >= 0 && data[index - 1].itemType == FootItemData.DATE_TYPE) {
                        listRemoveIndex.add(index - 1)
                    }
                    //最后一个
                    if (index + 1 == data.size) {
                        listRemoveIndex.add(index)
                    }
                }
            }
            //移除重复的日期类型
            if (listRemoveIndex.size > 0) {
                // Removes from the highest index down, so earlier removals don't shift later ones.
                // For example, [date, date, row, date] gives indices [0, 3]; removing 3 and then 0
                // leaves [date, row].
                for (index in listRemoveIndex.size - 1 downTo 0) {
                    data.removeAt(listRemoveIndex[index])
                }
            }

            // If the list is empty after deletion, the delete entry is hidden.
            if (data.size == 0) {
                findViewById<LinearLayout>(R.id.del_foot_layout)?.visibility = View.GONE
            }

            // Runs the delete/cancel toggle while delete mode is on, so the screen leaves delete
            // mode: selections clear, the header shows "删除足迹" again and the select-all state
            // resets.
            findViewById<LinearLayout>(R.id.del_foot_layout)?.performClick()
            findViewById<ConstraintLayout>(R.id.submit_del_layout)?.visibility = View.GONE
            listRemoveIndex.clear()

            //刷新
            selectedNum = 0
            delFootprintIds = null
            adapter?.notifyDataSetChanged()

            //当前数据不足6条时重新加载第一页
            if (hasNextPage && data.size < 6) {
                currPage = 1
                viewModel?.getFootprintList(currPage)
            }
        }
    }
}
