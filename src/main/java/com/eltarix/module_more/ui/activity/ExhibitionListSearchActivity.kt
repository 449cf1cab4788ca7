package com.eltarix.module_more.ui.activity

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.view.children
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.Gson
import com.eltarix.common_base.base.mvvm.BaseVMActivity
import com.eltarix.common_base.util.HtmlUtil
import com.eltarix.module_more.R
import com.eltarix.module_more.mvvm.viewmodel.ExhibitionListSearchViewModel
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.KeyboardUtils
import com.eltarix.yfb.Utils.PageId
import com.eltarix.yfb.Utils.clickWithTrigger
import kotlinx.android.synthetic.main.activity_exhibition_list_search.*
import kotlinx.android.synthetic.main.item_tender_service_history_search.view.*
import org.jetbrains.anko.sdk27.coroutines.onFocusChange

@Route(path = "/module_more/activity/ExhibitionListSearchActivity")
class ExhibitionListSearchActivity : BaseVMActivity<ExhibitionListSearchViewModel, ViewDataBinding>() {

    private var clickDeleteHistoryView: View? = null

    private var historySearchCanDelete: Boolean = false

    private val recommendAdapter: BaseQuickAdapter<String, BaseViewHolder> by lazy {
        object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_tender_service_recommend_search) {
            override fun convert(helper: BaseViewHolder, item: String?) {
                helper.getView<TextView>(R.id.tv_content).text = HtmlUtil.loadHtml(item)
            }
        }
    }

    private val emptyView: View by lazy {
        LayoutInflater.from(this@ExhibitionListSearchActivity).inflate(
            R.layout.layout_search_tender_recommend_empty,
            null,
            false
        )
    }

    override fun attachLayoutRes(): Int {
        return R.layout.activity_exhibition_list_search
    }

    override fun initData() {}

    override fun initListener() {
        iv_back.clickWithTrigger {
            BuryingPointUtil.save(3000214203)
            onBackPressed()
        }

        et_input.setAfterTextChanged {
            if (TextUtils.isEmpty(it)) {
                tv_search_or_cancel.text = "取消"
                showDiffPage(0)
            } else {
                showDiffPage(1)
                // Keeps the cursor at the end of the text after each edit.
                et_input.setSelection(et_input.text.length)
                tv_search_or_cancel.text = "搜索"
                // 获取搜索关联词
                viewModel?.getTenderSubAssociatedKeywords(it?.toString())
            }
            // The clear icon is shown only while the input holds text.
            et_input.setDrawableVisible(!TextUtils.isEmpty(et_input.text.toString()))
        }

        et_input.onFocusChange { _, hasFocus ->
            if (hasFocus) {
                BuryingPointUtil.save(3000319212)
                // Focusing the input always leaves history edit mode.
                setHistoryItemCanDelete(false)
                // Restores the page that fits the current text: history when empty, suggestions
                // otherwise.
                showDiffPage(if (!TextUtils.isEmpty(et_input.text.toString())) 1 else 0)
                et_input.setDrawableVisible(!TextUtils.isEmpty(et_input.text.toString()))
            }
        }

        et_input.setClearClick {
            BuryingPointUtil.save(3000214202, """{"keyword":"${et_input.text}"}""")
        }

        iv_history_delete.clickWithTrigger {
            // 进入编辑状态
            BuryingPointUtil.save(
                3000214204,
                """{"text":"清除","searchHistoryList":${getHistoryKeyword()}}"""
            )
            setHistoryItemCanDelete(true)
            // Dropping focus here means the next tap on the input fires the focus listener again,
            // which leaves edit mode.
            clearEditTextFocus()
        }

        tv_all_delete.clickWithTrigger {
            // 全部删除历史搜索记录
            BuryingPointUtil.save(
                3000214204,
                """{"text":"全部删除","searchHistoryList":${getHistoryKeyword()}}"""
            )
            deleteHistorySearch(null)
        }

        tv_delete_complete.clickWithTrigger {
            // 退出编辑状态
            BuryingPointUtil.save(
                3000214204,
                """{"text":"完成","searchHistoryList":${getHistoryKeyword()}}"""
            )
            setHistoryItemCanDelete(false)
        }

        recommendAdapter.setOnItemClickListener { adapter, _, position ->
            val keyword = adapter.data[position] as String
            BuryingPointUtil.save(3000214207, """{"keyword":"${HtmlUtil.loadHtml(keyword)}"}""")
            // Suggestions may carry HTML markup, so the plain text is what goes into the input and
            // the search.
            et_input.setText(HtmlUtil.loadHtml(keyword).toString())
            goToSearchResultActivity()
        }

        tv_search_or_cancel.clickWithTrigger {
            // The button label doubles as its state, so these literals must match the ones set in
            // the text listener exactly.
            if (it.text == "取消") {
                BuryingPointUtil.save(3000214209)
                finish()
            } else if (it.text == "搜索") {
                BuryingPointUtil.save(3000214201, """{"keyword":"${et_input.text}"}""")
                goToSearchResultActivity()
            }
        }

    }

    override fun onResume() {
        super.onResume()
        PageId.setCurrentPageId("/TradeShowSearch")
        BuryingPointUtil.save(3000214101)

        // 获取历史搜索记录
        getHistorySearch()
    }

    override fun initView() {
        // 弹出软键盘
        KeyboardUtils.showSoftInput(this, et_input)
        initRecommendRecyclerView()
    }

    override fun startObserve() {
        viewModel?.historySearch?.observe(this) {
            addHistoryData(it)
        }

        viewModel?.deleteHistorySearch?.observe(this) {
            it?.let { deleted ->
                if (deleted) {
                    clickDeleteHistoryView?.let { v -> fl_history.removeView(v) }
                    if (fl_history.childCount <= 0) {
                        iv_history_delete.visibility = View.GONE
                        ll_history_delete.visibility = View.GONE
                    }
                } else {
                    fl_history.removeAllViews()
                    iv_history_delete.visibility = View.GONE
                    ll_history_delete.visibility = View.GONE
                }
                // Runs after either branch, so the empty placeholder appears whenever no chips
                // remain.
                history_empty_view.visibility =
                    if (fl_history.childCount == 0) View.VISIBLE else View.GONE
            }
        }

        viewModel?.associateKeyword?.observe(this) {
            recommendAdapter.setNewData(it)
        }
    }


    /**
     * 添加历史搜索
     */
    private fun addHistoryData(historyList: List<String>?) {
        historyList?.let { list ->
            iv_history_delete.visibility = if (list.isNotEmpty()) View.VISIBLE else View.GONE
            // Chips are rebuilt from scratch because history is reloaded on every resume;
            // appending would duplicate them.
            fl_history?.removeAllViews()
            for (historyKeyword: String in list) {
                val childView =
                        View.inflate(this, R.layout.item_tender_service_history_search, null)

                childView.tv_keyword.text = historyKeyword
                childView.clickWithTrigger {
                    if (historySearchCanDelete) {
                        // Remembers which chip was tapped so the delete observer can remove just
                        // that view once the view model confirms the single deletion.
                        clickDeleteHistoryView = childView
                        // The chip's displayed text is the key passed for deletion.
                        deleteHistorySearch(it.tv_keyword.text.toString())
                        BuryingPointUtil.save(
                            3000214205,
                            """{"keyword":"${it.tv_keyword.text}"}"""
                        )
                    } else {
                        // The text must be set before navigating, because the next screen reads
                        // the keyword from the input.
                        et_input.setText(it.tv_keyword.text.toString())
                        BuryingPointUtil.save(
                            3000214206,
                            """{"keyword":"${it.tv_keyword.text}"}"""
                        )
                        goToSearchResultActivity()
                    }
                }
                fl_history.addView(childView)
            }
        } ?: run {
            iv_history_delete.visibility = View.GONE
        }
        // A null or empty list both show the empty placeholder.
        history_empty_view.visibility =
            if (!historyList.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * 设置历史搜索记录能否删除
     */
    private fun setHistoryItemCanDelete(isCanDelete: Boolean?) {
        // With no chips the flag is cleared, so edit mode cannot be entered on an empty
        // history.
        if (fl_history.childCount != 0) {
            isCanDelete?.let {
                historySearchCanDelete = it
            }

            // 清除图标
            iv_history_delete.visibility = if (isCanDelete == true) View.GONE else View.VISIBLE
            // 全部删除与完成
            ll_history_delete.visibility = if (isCanDelete == true) View.VISIBLE else View.GONE

            // 位置
            fl_history.let {
                val childCount = it.childCount
                for (i in 0..childCount) {
                    it.getChildAt(i)?.let {
                        if (isCanDelete == true) {
                            it.iv_delete.visibility = View.VISIBLE
                            // While the delete icon shows, the right padding drops from dp_10 to
                            // dp_6; it returns to dp_10 when editing ends.
                            it.setPadding(
                                    resources.getDimension(R.dimen.dp_10).toInt(),
                                    0,
                                    resources.getDimension(R.dimen.dp_6).toInt(),
                                    0
                            )

                        } else {
                            it.iv_delete.visibility = View.GONE

                            it.setPadding(
                                    resources.getDimension(R.dimen.dp_10).toInt(),
                                    0,
                                    resources.getDimension(R.dimen.dp_10).toInt(),
                                    0
                            )
                        }
                    }
                }
            }
            history_empty_view.visibility = View.GONE
        } else {
            historySearchCanDelete = false
            history_empty_view.visibility = View.VISIBLE
        }
    }

    /**
     * Returns the shown keywords as a JSON array, e.g. two chips "a" and "b" give ["a","b"], and
     * no chips give [].
     */
    private fun getHistoryKeyword(): String {
        val historySearchList = mutableListOf<String>()
        fl_history.children.forEach { child ->
            historySearchList.add(child.tv_keyword.text.toString())
        }
        return Gson().toJson(historySearchList)
    }

    /**
     * 初始化推荐搜索RecyclerView
     */
    private fun initRecommendRecyclerView() {
        rv_recommend_search.layoutManager = LinearLayoutManager(this)
        rv_recommend_search.adapter = recommendAdapter
        // Shown by the adapter when the suggestion list is empty.
        recommendAdapter.setEmptyView(emptyView)
    }

    /**
     * 获取历史搜索记录
     */
    private fun getHistorySearch() {
        viewModel?.getHistorySearch_2()
    }

    /**
     * 删除历史搜索记录
     */
    private fun deleteHistorySearch(keyword: String?) {
        // A null keyword deletes the whole history; any non-null value, even an empty one, deletes
        // a single entry.
        keyword?.let {
            viewModel?.deleteHistorySearch(it)
        } ?: run {
            viewModel?.deleteAllHistorySearch()
        }
    }

    /**
     * 隐藏软键盘并清除输入框焦点
     */
    private fun clearEditTextFocus() {
        KeyboardUtils.hideSoftInput(this)
        et_input.clearFocus()
        et_input.setDrawableVisible(false)
    }

    /**
     * 不同界面展示
     */
    private fun showDiffPage(pageType: Int) {
        // 历史搜索界面
        cl_history_search.visibility = if (pageType == 0) View.VISIBLE else View.GONE
        // 推荐搜索界面
        ll_recommend_search.visibility = if (pageType == 1) View.VISIBLE else View.GONE
    }

    /**
     * Always sends the current input text as the keyword, so callers update the input first.
     */
    private fun goToSearchResultActivity() {
        ARouter.getInstance()
            .build("/module_more/activity/ExhibitionListActivity")
            .withString("keyword", et_input.text.toString())
            .navigation()
    }
}
