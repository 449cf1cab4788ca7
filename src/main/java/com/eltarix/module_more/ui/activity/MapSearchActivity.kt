package com.eltarix.module_more.ui.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.InputFilter
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.eltarix.common_base.base.base_kotlin.MapSuggestion
import com.eltarix.common_base.base.mvvm.BaseVMActivity
import com.eltarix.module_more.R
import com.eltarix.module_more.mvvm.viewmodel.MapSearchViewModel
import com.eltarix.module_more.ui.adapter.MapSearchAdapter
import com.eltarix.module_more.util.maphelper.MapHelper
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.weight.CustomEmptyView
import kotlinx.android.synthetic.main.activity_map_search.*

/**
 * 描    述 : 附近地图 ------- 搜索页面
 */

@SuppressLint("CheckResult")
class MapSearchActivity : BaseVMActivity<MapSearchViewModel, ViewDataBinding>() {

    val mapHelper: MapHelper by lazy { MapHelper(this) }

    override fun attachLayoutRes(): Int = R.layout.activity_map_search

    override fun initView() {
        initRecyclerView()
        et_search?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(20))

        et_search.requestFocus()
        // curType starts at 0, so the first list shown is the search history.
        viewModel?.getNearbyHistoryList()
    }

    /**
     * 1：输入搜索
     * 0：查看全部
     */
    private var curType = 0
    private fun updateCurUI(type: Int, isControlDel: Boolean) {
        curType = type
        when (type) {
            0 -> {
                tv_title_name.text = "历史搜索"
                if (isControlDel) {
                    controlDelBtn()
                }
            }
            1 -> {
                tv_title_name.text = "搜索推荐"
                iv_history_delete.visibility = View.GONE
                ll_history_delete.visibility = View.GONE
            }
        }
    }

    /**
     * 控制清空按钮的显示
     */
    private fun controlDelBtn() {
        // Hides the clear icon when there is nothing to clear, and always leaves delete mode.
        iv_history_delete.visibility = if (adapter.data.isEmpty()) View.GONE else View.VISIBLE
        ll_history_delete.visibility = View.GONE
    }

    private fun initRecyclerView() {
        rv_map_search.adapter = adapter
        rv_map_search.layoutManager = LinearLayoutManager(this)
        adapter.setEmptyView(CustomEmptyView(this))
    }

    val adapter by lazy {
        MapSearchAdapter()
    }

    override fun initData() {
    }

    override fun initListener() {
        iv_back.clickWithTrigger {
            finish()
        }

        et_search.setClearClick {
            //埋点
            BuryingPointUtil.save(3000315213)
        }

        et_search.setAfterTextChanged {
            it?.let { editable ->
                if (editable.toString().trim().isNotEmpty()) {
                    viewModel?.getMapSuggestion(editable.toString().trim())
                    updateCurUI(1, true)
                } else {
                    viewModel?.getNearbyHistoryList()
                    // False here because the history list is not loaded yet; the historyList
                    // observer sets the button state once it arrives.
                    updateCurUI(0, false)
                }
            }
        }

        adapter.setOnItemClickListener { adapter, _, position ->
            val suggestion = adapter.data[position] as MapSuggestion
            // While in delete mode every item is flagged, so tapping a row does nothing instead of
            // returning a location.
            if (!suggestion.isDelete) {
                if (curType == 0) {
                    //埋点
                    BuryingPointUtil.save(3000315226, "{\"keyword\":\"${suggestion.title}\"}")
                } else {
                    //埋点
                    BuryingPointUtil.save(3000315229, "{\"keyword\":\"${suggestion.title}\"}")
                }
                //埋点
                BuryingPointUtil.save(3000315214)
                //最近搜索记录
                viewModel?.saveHistory(suggestion.id, suggestion.title, suggestion.address,
                        suggestion.location?.lat.toString(), suggestion.location?.lng.toString())

                val data = Intent()
                data.putExtra("lng", suggestion.location?.lng)
                data.putExtra("lat", suggestion.location?.lat)
                setResult(Activity.RESULT_OK, data)
                finish()
            }
        }

        //history
        iv_history_delete.clickWithTrigger {
            //埋点
            BuryingPointUtil.save(3000315227, "{\"text\":\"清除\"}")
            iv_history_delete.visibility = View.GONE
            ll_history_delete.visibility = View.VISIBLE
            // Flags every row so the adapter can show its per-item delete control.
            adapter.data.forEach {
                it?.isDelete = true
            }
            adapter.notifyDataSetChanged()
        }

        //完成
        tv_delete_complete.clickWithTrigger {
            //埋点
            BuryingPointUtil.save(3000315227, "{\"text\":\"完成\"}")
            // With an empty list the clear icon stays hidden, leaving nothing to restore.
            if (adapter.data.isNotEmpty()) {
                adapter.data.forEach {
                    it?.isDelete = false
                }
                adapter.notifyDataSetChanged()
                iv_history_delete.visibility = View.VISIBLE
            }
            ll_history_delete.visibility = View.GONE
        }

        //全部删除
        tv_all_delete.clickWithTrigger {
            //埋点
            BuryingPointUtil.save(3000315227, "{\"text\":\"全部删除\"}")
            viewModel?.deleteHistory()
        }

        //单条删除
        adapter.setOnItemChildClickListener { adapter, view, position ->
            val suggestion = adapter.data[position] as MapSuggestion
            when (view.id) {
                R.id.iv_delete -> {
                    //埋点
                    BuryingPointUtil.save(3000315228, "{\"keyword\":\"${suggestion.title}\"}")
                    viewModel?.deleteHistory(suggestion.id, position)
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun startObserve() {
        //搜索
        viewModel?.searchList?.observe(this@MapSearchActivity, Observer {
            // Suggestion results are applied only while in typing mode, so a response that arrives
            // after the box was cleared cannot replace the history list.
            if (curType == 1) {
                adapter.setNewData(it)
            }
        })

        //历史列表
        viewModel?.historyList?.observe(this@MapSearchActivity, Observer {
            // History results are dropped while the user is typing; the delete button state is
            // refreshed only once history data is in the adapter.
            if (curType == 0 ) {
                adapter.setNewData(it)
                updateCurUI(0, true)
            }
        })

        //删除历史
        viewModel?.delHistory?.observe(this@MapSearchActivity, Observer {
            // A null value means the whole history was cleared; any other value is the adapter
            // position of the single removed item.
            if (it == null) {
                adapter.data.clear()
                adapter.notifyDataSetChanged()
                updateCurUI(0, true)
            } else {
                // The position is checked against the current list because it may have changed or
                // been replaced before the delete result arrived.
                if (it in 0 until adapter.data.size) {
                    adapter.remove(it)
                    adapter.notifyItemChanged(it)
                }

                // Once the last item is removed, this refreshes the title and hides the clear
                // icon.
                if (adapter.data.isEmpty()) {
                    updateCurUI(0, true)
                }
            }
        })
    }
}
