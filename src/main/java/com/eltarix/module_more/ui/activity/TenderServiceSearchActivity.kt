package com.eltarix.module_more.ui.activity

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lxj.xpopup.XPopup
import com.noober.background.view.BLTextView
import com.eltarix.common_base.base.base_kotlin.BidDetailEntity
import com.eltarix.common_base.base.base_kotlin.EnterpriseFreeRecommendBid
import com.eltarix.common_base.base.base_kotlin.TenderSearchResult
import com.eltarix.common_base.base.base_kotlin.TenderServiceItem
import com.eltarix.common_base.base.base_kotlin.TenderServiceType
import com.eltarix.common_base.base.mvvm.BaseVMActivity
import com.eltarix.common_base.service.AppService
import com.eltarix.common_base.util.HtmlUtil
import com.eltarix.common_base.weight.BidBottomDialog
import com.eltarix.common_base.weight.EnterpriseFreeGetBidPop
import com.eltarix.module_more.R
import com.eltarix.module_more.mvvm.viewmodel.TenderServiceSearchViewModel
import com.eltarix.module_more.ui.adapter.TenderSearchResultAdapter
import com.eltarix.module_more.ui.adapter.TenderSearchResultTypeAdapter
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.CustomToast
import com.eltarix.yfb.Utils.KeyboardUtils
import com.eltarix.yfb.Utils.PageId
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.Utils.isFastClick
import com.eltarix.yfb.weight.exposure.BaseExposureRecyclerView
import com.sytenia.business.dialog.AliWxPayDialog
import kotlinx.android.synthetic.main.activity_tender_service_search.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.jetbrains.anko.sdk27.coroutines.onFocusChange
import kotlin.jvm.JvmField

class TenderServiceSearchActivity :
    BaseVMActivity<TenderServiceSearchViewModel, ViewDataBinding>(),
    BaseExposureRecyclerView.ExposureListener {

    /**
     * onBackPressed and disposeSearchResult branch on this value, so it must be updated only
     * through showDiffPage.
     */
    private var currentShowPageType = 0//0:历史搜索，1:联想词，2:搜索结果

    private val recommendAdapter by lazy {
        object :
            BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_tender_service_recommend_search) {
            override fun convert(helper: BaseViewHolder, s: String?) {
                val tv = helper.getView<TextView>(R.id.tv_content)
                // Suggestions are HTML and are rendered as such.
                tv.text = HtmlUtil.loadHtml(s)
            }

        }
    }

    private val searchResultAdapter by lazy { TenderSearchResultAdapter() }
    private val searchResultTypeAdapter by lazy { TenderSearchResultTypeAdapter() }

    /**
     * This is a separate inflation from resultEmptyView, because one View can have only one parent
     * and each adapter needs its own empty view.
     */
    private val emptyView: View by lazy { //联想词空页面
        LayoutInflater.from(this).inflate(R.layout.layout_search_tender_recommend_empty, null, false)
    }


    private val resultEmptyView: View by lazy { //搜索结果空页面
        LayoutInflater.from(this).inflate(R.layout.layout_search_tender_recommend_empty, null, false)
    }


    @JvmField
    @Autowired(name = "/module_app/service/AppService")
    var appService: AppService? = null

    private var lookDetailPosition = -1

    private var hasNextPage = false


    private var clickDeleteHistoryView:View?=null


    private var historySearchCanDelete = false //历史搜索已可删除


    private var resultPage:Int = 1//搜索结果当前显示页码

    private var secondTypeId: String? = null //搜索结果当前分类Id

    /**
     * One of TIME_DESC, PAGE_NUM_DESC, PAGE_NUM_ASC, AMOUNT_DESC or AMOUNT_ASC. It is sent as-is
     * with the request.
     */
    private var sortType = "TIME_DESC" //搜索结果当前排序Id


    /**
     * This is lazy because the synthetic views exist only after the layout is set. The order is
     * time, page count, amount.
     */
    private val sortViewArr by lazy { mutableListOf(tv_sort_time, tv_sort_page, tv_sort_price) }//搜索结果的三个排序

    override fun attachLayoutRes(): Int {
        return R.layout.activity_tender_service_search
    }

    override fun initData() {
    }

    override fun initView() {
        PageId.setCurrentPageId("/BidServicesSearch")
        BuryingPointUtil.save(3000319100L)
        history_empty_view.findViewById<TextView>(R.id.tv_hint).text = "暂无搜索记录"
        initRecyclerView()
    }

    override fun initListener() {
        iv_back.clickWithTrigger {
            onBackPressed()
        }
        // Empty input shows history with "取消". Any text shows suggestions with "搜索" and requests
        // associated keywords on every change. The button handler matches these exact strings.
        et_input.setAfterTextChanged {
            if (TextUtils.isEmpty(it)) {
                tv_search_or_cancel.text = "取消"
                showDiffPage(0)
            } else {
                showDiffPage(1)
                // This keeps the cursor at the end, for example after the text is set from a chip
                // or suggestion.
                et_input.setSelection(et_input.text.length)
                tv_search_or_cancel.text = "搜索"
                viewModel?.getTenderSubAssociatedKeywords(it?.toString())
            }
            et_input.setDrawableVisible(!TextUtils.isEmpty(et_input.text.toString()))
        }
        //软键盘搜索键
        et_input.setOnEditorActionListener { v, actionId, event ->
            if(actionId == EditorInfo.IME_ACTION_SEARCH){
                BuryingPointUtil.save(3000319213L, "{\"keyword\":\"" + et_input.text + "\"}")
                getSearchResult(isClearPageAndSecondTypeId = true, sortIsReset = true)
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        et_input.onFocusChange { view, hasFocus ->//输入框的焦点改变
            if (hasFocus) {
                BuryingPointUtil.save(3000319212L)
                setHistoryItemCanDelete(false)
                // Focusing the input leaves the results page for history or suggestions, depending
                // on whether text is present.
                showDiffPage(if (TextUtils.isEmpty(et_input.text.toString())) 0 else 1)
                et_input.setDrawableVisible(!TextUtils.isEmpty(et_input.text.toString()))
            }
        }
        tv_input.clickWithTrigger {//搜索结果页重新编辑
            BuryingPointUtil.save(3000319212L)
            setHistoryItemCanDelete(false)
            showDiffPage(if (TextUtils.isEmpty(et_input.text.toString())) 0 else 1)
            et_input.setDrawableVisible(!TextUtils.isEmpty(et_input.text.toString()))
        }
        et_input.setClearClick {
            BuryingPointUtil.save(3000319224L)
        }

        iv_history_delete.clickWithTrigger {//点击历史搜索删除图标
            BuryingPointUtil.save(3000319216L)
            setHistoryItemCanDelete(true)
            clearEditTextFocus()//清除输入框焦点，隐藏软键盘
        }
        tv_all_delete.clickWithTrigger {//删除全部历史搜索
            BuryingPointUtil.save(3000319217L)
            deleteHistorySearch()
        }
        tv_delete_complete.clickWithTrigger {//完成删除
            BuryingPointUtil.save(3000319218L)
            setHistoryItemCanDelete(false)
        }

        recommendAdapter.setOnItemClickListener { adapter, view, position ->
            val s = adapter.data[position] as String
            // Tags are stripped with loadHtml before the keyword is logged and put into the input.
            BuryingPointUtil.save(3000319215L, "{\"keyword\":\"" +HtmlUtil.loadHtml(s) + "\"}")
            et_input.setText(HtmlUtil.loadHtml(s).toString())
            getSearchResult(isClearPageAndSecondTypeId = true, sortIsReset = true)
        }
        tv_search_or_cancel.clickWithTrigger {
            val s = it.text
            if (s == "取消") {
                BuryingPointUtil.save(3000319211L)
                finish()
            }else if(s == "搜索"){
                BuryingPointUtil.save(3000319213L, "{\"keyword\":\"" + et_input.text + "\"}")
                getSearchResult(isClearPageAndSecondTypeId = true, sortIsReset = true)
            }
        }
        searchResultAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (isFastClick()) return@setOnItemChildClickListener
            // This is saved before the detail request so that a later download callback can mark
            // this row as paid. It stays -1 until a row is opened.
            lookDetailPosition = position
            val bean = adapter.data[position] as TenderServiceItem
            when (view.id) {
                R.id.ll_bottom_describe, R.id.tv_content -> {//点击详情
                    // Items with corporateWelfare == 1 open the free recommend-bid popup instead
                    // of the detail dialog. Tapping the detail area and tapping download follow
                    // the same routing.
                    if (bean.corporateWelfare != null && bean.corporateWelfare == 1) {
                        viewModel?.getBiaoShuRecommendList(bean.id.toString(), bean.contentName)
                    } else {
                        viewModel?.getTenderServiceDetail(bean.id.toString())
                    }
                    BuryingPointUtil.save(3000319222L, "{\"productId\":\"" + bean.id + "\"}")
                }
                R.id.tv_download -> {//点击下载
                    if (bean.corporateWelfare != null && bean.corporateWelfare == 1) {
                        viewModel?.getBiaoShuRecommendList(bean.id.toString(), bean.contentName)
                    } else {
                        viewModel?.getTenderServiceDetail(bean.id.toString())
                    }
                    BuryingPointUtil.save(3000319223L, "{\"productId\":\"" + bean.id + "\"}")
                }
                R.id.iv_collection -> {//点击收藏
                    // ifSc must be non-null here. The logged state is the requested new state, not
                    // the current one.
                    val isCollect = bean.ifSc!!
                    BuryingPointUtil.save(3000319261L, "{\"state\":\"" + !isCollect + "\"}")
                    // The position is passed along so the response can update this row.
                    viewModel?.tenderServiceCollect(position, !isCollect, bean.id.toString())//收藏服务
                }
            }
        }

        searchResultTypeAdapter.setOnItemClickListener { adapter, view, position ->
            searchResultTypeAdapter.setSelectPosition(position)
            val bean = adapter.data[position] as TenderServiceType
            BuryingPointUtil.save(3000319221L, "{\"text\":\"" + bean.typeName + "\"}")
            // Because secondTypeId is now non-null, the response will not replace the tab list.
            secondTypeId = bean.typeId.toString()
            resultPage = 1
            getSearchResult(isClearPageAndSecondTypeId = false, sortIsReset = true)
        }

        searchResultAdapter.setOnLoadMoreListener({
            if (hasNextPage) {
                // The page number is advanced before the request. getSearchResult(false,false)
                // keeps the current category and sort.
                ++resultPage
                getSearchResult(false,false)
            } else {
                // When no further page is expected, the adapter shows the end-of-list state.
                searchResultAdapter.loadMoreEnd()
            }
        },rv_search_result)

        sortViewArr.forEach {
            it.clickWithTrigger {
                disposeSort(it)
            }
        }

        rv_search_result?.setExposureListener(this)
    }



    override fun startObserve() {
        viewModel?.historySearch?.observe(this) {
            addHistoryData(it)
        }
        viewModel?.deleteHistorySearch?.observe(this){
            it?.run {
                // first == true means a single chip was deleted and second holds the remaining
                // keywords. An empty remainder hides the delete controls.
                if (first){
                    // This is the chip that was tapped in delete mode. It is removed only after
                    // the delete result arrives.
                    if (clickDeleteHistoryView!=null) {
                        fl_history.removeView(clickDeleteHistoryView)
                    }

                    if (second?.isEmpty() == true){
                        iv_history_delete.visibility =View.GONE
                        ll_history_delete.visibility = View.GONE
                    }

                } else { // first == false 的时候表示全部删除了, true表示单独删除
                    fl_history.removeAllViews()
                    iv_history_delete.visibility = View.GONE
                    ll_history_delete.visibility = View.GONE
                }
                // The empty hint follows the chips actually left in the layout.
                history_empty_view.visibility = if (fl_history.childCount > 0) View.GONE else View.VISIBLE
            }
        }
        viewModel?.associateKeyword?.observe(this) {//联想词列表
            recommendAdapter.setNewData(it)
        }

        viewModel?.searchResult?.observe(this){
            disposeSearchResult(it)

            //延迟后统计当前可见条目的曝光
            GlobalScope.launch(Dispatchers.Main){
                try {
                    delay(500)
                    onExposureListener()
                } catch (e: Exception) {
                }
            }
        }
        viewModel?.tenderServiceDetail?.observe(this){
            showTenderDetail(it)
        }
        // Payload layout: first is the row position, second.first is the requested collect state,
        // and second.second is whether the request succeeded. On failure the toast text depends on
        // the requested state.
        viewModel?.tenderServiceCollectState?.observe(this) {
            if(it.second.second){
                updateCollectState(it.first.toInt() ,it.second.first)
            } else {
                CustomToast(this, if(it.second.first) "收藏失败" else "取消收藏失败").show()
            }
        }
        viewModel?.biaoshuRecommendList?.observe(this) {
            showEnterpriseFreeGetBidPop(it)
        }
    }

    override fun onResume() {
        super.onResume()

        // History is reloaded on every resume.
        getHistorySearch()

    }


    /**
     * 返回 按钮监听
     */
    override fun onBackPressed() { //是搜索结果页，刷新历史搜索并显示联想词页，否则退出页面
        // From the results page, back does not exit. It refreshes history and returns to the
        // suggestion page.
        if (currentShowPageType == 2) {
            BuryingPointUtil.save(3000319220L)
            getHistorySearch()
            showDiffPage(1)
        } else {
            BuryingPointUtil.save(3000319210L)
            super.onBackPressed()
        }
    }





    /**
     * 初始化recyclerView
     */
    private fun initRecyclerView() {
        rv_recommend_search.layoutManager = LinearLayoutManager(this)
        rv_recommend_search.adapter = recommendAdapter
        recommendAdapter.setEmptyView(emptyView)

        rv_search_result_type.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL,false)
        rv_search_result_type.adapter = searchResultTypeAdapter

        rv_search_result.layoutManager = LinearLayoutManager(this)
        rv_search_result.adapter = searchResultAdapter
        searchResultAdapter.setEmptyView(resultEmptyView)
    }



    /** 展示不同页面
     *  @param pageType 0:历史搜索，1:联想词，2:搜索结果
     */
    private fun showDiffPage(pageType: Int) {
        currentShowPageType = pageType
        // The read-only header mirrors the input on every switch, so the results page shows the
        // current query.
        tv_input.text = et_input.text.toString()
        tv_input.visibility = if (pageType == 2) View.VISIBLE else View.GONE
        et_input.visibility = if (pageType == 2) View.GONE else View.VISIBLE

        cl_history_search.visibility = if (pageType == 0) View.VISIBLE else View.GONE
        ll_recommend_search.visibility = if (pageType == 1) View.VISIBLE else View.GONE
        ll_search_result.visibility = if (pageType == 2) View.VISIBLE else View.GONE

        tv_search_or_cancel.visibility = if (pageType == 2) View.GONE else View.VISIBLE
        // Entering the results page hides the keyboard and the clear icon.
        if (pageType==2) clearEditTextFocus()//清除输入框焦点，隐藏软键盘

    }


    /**
     * 获取历史搜索数据
     */
    private fun getHistorySearch() {
        viewModel?.getHistorySearch_2()
    }


    /**
     * 添加历史搜索数据
     * @param bean 搜索历史列表数据
     */
    private fun addHistoryData(bean: List<String>?) {
        bean?.run {
            iv_history_delete.visibility = if (isNotEmpty()) View.VISIBLE else View.GONE
            // The chips are cleared before rebuilding, because history is reloaded on every resume
            // and would otherwise duplicate.
            fl_history?.removeAllViews()

            this.forEach {
                val view =
                    View.inflate(this@TenderServiceSearchActivity, com.eltarix.common_base.R.layout.item_tender_service_history_search, null)
                view.findViewById<LinearLayout>(R.id.root).findViewById<TextView>(R.id.tv_keyword).text = it

                // The delete-or-search choice is read at tap time, so toggling delete mode affects
                // chips that already exist.
                view.clickWithTrigger {
                    if (historySearchCanDelete) {
                        clickDeleteHistoryView = view
                        deleteHistorySearch(view.findViewById<TextView>(R.id.tv_keyword).text.toString())
                        BuryingPointUtil.save(3000319219L)
                    } else {
                        et_input.setText(view.findViewById<TextView>(R.id.tv_keyword).text.toString())
                        BuryingPointUtil.save(3000319214L, "{\"keyword\":\"" + view.findViewById<TextView>(R.id.tv_keyword).text + "\"}")
                        getSearchResult(isClearPageAndSecondTypeId = true, sortIsReset = true)
                    }
                }
                fl_history.addView(view)
            }
        } ?: run {
            iv_history_delete.visibility = View.GONE
        }
        history_empty_view.visibility = if (bean != null && bean.isNotEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * 删除指定title历史搜索数据，title为空时删除全部
     * @param title 要删除的历史搜索title
     */
    private fun deleteHistorySearch(title: String? = null) {
        // A null title deletes all history.
        title?.run {
            viewModel?.run {
                deleteHistorySearch(title)
            }
        }?: run {
            viewModel?.run {
                deleteAllHistorySearch()
            }
        }
    }

    /**
     * 设置历史搜索条目是否可删除
     */
    private fun setHistoryItemCanDelete(isCanDel:Boolean?){
        // With no chips, delete mode is cleared and only the empty hint is shown.
        if(fl_history.childCount == 0){
            historySearchCanDelete = false
            history_empty_view.visibility = View.VISIBLE
            return
        }
        // A null argument keeps the current mode flag but lays out the non-delete state.
        isCanDel?.run {  historySearchCanDelete = isCanDel}

        iv_history_delete.visibility = if (isCanDel == true) View.GONE else View.VISIBLE
        ll_history_delete.visibility = if (isCanDel == true) View.VISIBLE else View.GONE
        for (i in 0..fl_history.childCount){
            val childAt = fl_history.getChildAt(i)
            childAt?.run {
                if (isCanDel == true) {
                    findViewById<ImageView>(R.id.iv_delete).visibility = View.VISIBLE
                    // Right padding shrinks from dp_10 to dp_6 while the delete icon is shown.
                    setPadding(
                        this@TenderServiceSearchActivity.resources.getDimension(R.dimen.dp_10).toInt(),
                        0,
                        this@TenderServiceSearchActivity.resources.getDimension(R.dimen.dp_6).toInt(),
                        0
                    )
                } else {
                    findViewById<ImageView>(R.id.iv_delete).visibility = View.GONE
                    setPadding(
                        this@TenderServiceSearchActivity.resources.getDimension(R.dimen.dp_10).toInt(),
                        0,
                        this@TenderServiceSearchActivity.resources.getDimension(R.dimen.dp_10).toInt(),
                        0
                    )
                }
            }
        }
        history_empty_view.visibility = View.GONE
    }


    /**
     * 清除输入框焦点，隐藏软键盘
     */
    private fun clearEditTextFocus(){
        KeyboardUtils.hideSoftInput(this)
        et_input.clearFocus()
        et_input.setDrawableVisible(false)
    }

    /** 显示搜索结果
     * @param tenderSearchResult 搜索结果数据
     */
    private fun disposeSearchResult(tenderSearchResult: TenderSearchResult?) {
        // This event fires only for the first page of a search started from the history or
        // suggestion page. Re-sorting or switching category while results are shown does not fire
        // it.
        if (currentShowPageType != 2 && resultPage == 1) {
            BuryingPointUtil.save(3000319101L, "{\"state\":\"" + (tenderSearchResult?.resultList?.isNotEmpty() )+ "\"}")
        }

        showDiffPage(2)
        searchResultAdapter.loadMoreComplete()
        // A null result counts as having a next page, so load-more stays enabled and the next
        // scroll to the bottom requests the following page again.
        if (tenderSearchResult==null||tenderSearchResult.hasNextPage) {
            hasNextPage = true
        } else {
            searchResultAdapter.loadMoreEnd()
            hasNextPage = false
        }


        // Page 1 replaces the list and scrolls to the top. Later pages append, and a null list
        // adds nothing.
        if (resultPage == 1) {
            val tenderSearchResultList = tenderSearchResult?.resultList

            // Only an empty list counts here. A null list leaves the tabs and sort bar visible.
            if (tenderSearchResultList?.isEmpty() == true){
                resultEmptyView.findViewById<TextView>(R.id.tv_hint)
                    .text = HtmlUtil.loadHtml("很抱歉，没有找到<font color='#F4513B'>“${et_input.text}”</font>的相关信息，搜索别的词再试试吧")
                // A search with no category is reported with secondTypeId "0".
                BuryingPointUtil.save(3000319314L, "{\"keyword\":\"${et_input.text}\", \"secondTypeId\":\"${secondTypeId?:"0"}\", \"state\":\"false\"}")
            }else{
                BuryingPointUtil.save(3000319314L, "{\"keyword\":\"${et_input.text}\", \"secondTypeId\":\"${secondTypeId?:"0"}\", \"state\":\"true\"}")
            }
            rv_search_result_type.visibility = if (tenderSearchResultList?.isEmpty() == true)View.GONE else View.VISIBLE
            ll_sort_options.visibility = if (tenderSearchResultList?.isEmpty() == true)View.GONE else View.VISIBLE

            searchResultAdapter.setNewData(tenderSearchResult?.resultList)
            rv_search_result.scrollToPosition(0)
        } else {
            tenderSearchResult?.resultList?.run { searchResultAdapter.addData(this) }
        }

        // The category tabs are rebuilt only when no category is chosen, which is after a fresh
        // search. Picking a tab sets secondTypeId, so later pages and re-sorts keep the existing
        // tabs and highlight.
        if (secondTypeId==null) {
            searchResultTypeAdapter.setNewData(tenderSearchResult?.categoryList)
            if(!tenderSearchResult?.categoryList.isNullOrEmpty()) searchResultTypeAdapter.setSelectPosition(0)
        }
    }

    /**
     * 获取搜索结果
     * @param isClearPageAndSecondTypeId 是否清空页码和类型ID
     * @param sortIsReset 排序是否重置
     */
    private fun getSearchResult(isClearPageAndSecondTypeId:Boolean?,sortIsReset:Boolean?) {
        //清除输入框焦点，隐藏软键盘
        clearEditTextFocus()

        // A new query resets the page, the category and the sort. Its category list will therefore
        // rebuild the tabs.
        if (isClearPageAndSecondTypeId == true) {
            resultPage = 1
            secondTypeId = null
            sortType = "TIME_DESC"
        }

        // This resets the sort UI to "time" with neutral arrows on the other two options, and
        // forces TIME_DESC.
        if (sortIsReset == true) {
            setSortSingleSelect(tv_sort_time)
            sortType = "TIME_DESC"
            tv_sort_page.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.sort_not_icon, 0)
            tv_sort_price.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.sort_not_icon, 0)
        }

        viewModel?.getSearchResult(et_input.text.toString(), secondTypeId, resultPage.toString(), sortType)
    }


    /**
     * 设置排序的互斥单选
     * @param selectView 选中的View
     */
    private fun setSortSingleSelect(selectView:BLTextView){
        sortViewArr.forEach {
            it.isSelected = false
        }
        selectView.isSelected = true
    }

    /**
     * 处理排序点击：时间倒序，页数、金额在升序和降序间切换
     * @param view 点击的排序View
     */
    private fun disposeSort(view: BLTextView) {
        when (view) {
            tv_sort_time -> {
                BuryingPointUtil.save(3000319234L)
                sortType = "TIME_DESC"
                tv_sort_page.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.sort_not_icon, 0)
                tv_sort_price.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.sort_not_icon, 0)
            }
            tv_sort_page -> {
                // Page and amount sorts alternate: the first tap gives DESC, and another tap flips
                // between DESC and ASC. Coming from another sort always starts at DESC, and the
                // other arrow is reset.
                if (sortType == "PAGE_NUM_DESC") {
                    BuryingPointUtil.save(3000319235L, "{\"sequence\":\"升序\"}")
                    view.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.sort_up_icon, 0)
                    sortType = "PAGE_NUM_ASC"
                } else {
                    BuryingPointUtil.save(3000319235L, "{\"sequence\":\"降序\"}")
                    view.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.sort_down_icon, 0)
                    sortType = "PAGE_NUM_DESC"
                }
                tv_sort_price.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.sort_not_icon, 0)
            }
            tv_sort_price -> {
                if (sortType == "AMOUNT_DESC") {
                    BuryingPointUtil.save(3000319236L, "{\"sequence\":\"升序\"}")
                    view.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.sort_up_icon, 0)
                    sortType = "AMOUNT_ASC"
                } else {
                    BuryingPointUtil.save(3000319236L, "{\"sequence\":\"降序\"}")
                    view.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.sort_down_icon, 0)
                    sortType = "AMOUNT_DESC"
                }
                tv_sort_page.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.sort_not_icon, 0)
            }
        }
        // A sort change restarts at page 1 but keeps the selected category.
        setSortSingleSelect(view)
        resultPage = 1
        getSearchResult(false, false)
    }



    /**
     * 展示企业免费领取标书弹窗，无数据时提示网络异常
     */
    private fun showEnterpriseFreeGetBidPop(bean: EnterpriseFreeRecommendBid) {
        // xpop is null only when bean.list is null, which shows the network toast. An empty list
        // still opens the popup.
        val xpop = bean.list?.run {
            XPopup.Builder(this@TenderServiceSearchActivity)
                .enableDrag(false)
                .isDestroyOnDismiss(true)
                .asCustom(EnterpriseFreeGetBidPop(
                    context = this@TenderServiceSearchActivity,
                    bidTitle = bean.name.toString(),
                    biaoshuId = bean.id,
                    datas = this,
                    downloadCallBack = { bidId, authority, reduceEnterpriseStatus ->
                        lookDetailPosition = searchResultAdapter.data.indexOfFirst { it.id != null && it.id.toString() == bidId.toString() }
                        if (reduceEnterpriseStatus != null && reduceEnterpriseStatus == 1) {
                            viewModel?.getBiaoShuRecommendList(bidId.toString(), authority)
                        } else {
                            viewModel?.getTenderServiceDetail(bidId.toString())
                        }
                    },
                    share = { appService?.shareClick(this@TenderServiceSearchActivity, bean.id ?: "", 9, bean.name ?:"") })).show()
        }

        xpop?.run {} ?: run { CustomToast(this, "网络异常，请检查网络设置").show() }
    }


    /**
     * 展示标书详情弹窗
     */
    private fun showTenderDetail(bean: BidDetailEntity?) {
        // The detail dialog opens only when there are preview URLs; otherwise nothing is shown.
        if (!bean?.previewUrls.isNullOrEmpty()) {
            val dialog = BidBottomDialog(this, bean, paySuccess = {
                //下载成功，刷新列表
                if (lookDetailPosition >= 0 && lookDetailPosition < searchResultAdapter.data.size) {
                    searchResultAdapter.data.get(lookDetailPosition).payStatus = 1
                    searchResultAdapter.notifyItemChanged(lookDetailPosition)
                }
            }, isShowChange = false, payCallBack = {
                AliWxPayDialog.Builder(this).createBidPay(it)
            }, share = { detail ->
                appService?.shareClick(this@TenderServiceSearchActivity, detail.biaoshuId ?: "", 9, detail.contentName ?:"")

            })
            XPopup.Builder(getActivityContext()).isDestroyOnDismiss(true).enableDrag(false).asCustom(dialog).show()
        }
    }


    override fun onExposureListener() {
        // With no rows, both positions are RecyclerView.NO_POSITION (-1) and getItem(-1) is null,
        // so nothing is reported.
        val firstVisiblePosition =
            (rv_search_result?.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        val lastVisiblePosition =
            (rv_search_result?.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
        for (j in firstVisiblePosition..lastVisiblePosition) {
            val data = searchResultAdapter.getItem(j)
            if (data is TenderServiceItem) {
                // Rows without an id are not reported.
                if (data.id != null) {
                    BuryingPointUtil.save(3000319308L, "{\"productId\":" + data.id + "}")
                }
            }
        }
    }

    /**
     * 收藏/取消收藏成功/失败
     */
    private fun updateCollectState(position:Int, isCollect:Boolean) {
        CustomToast(this, if (isCollect) "收藏成功" else "已取消收藏").show()
        // This toggles the stored flag instead of assigning isCollect, so ifSc must be non-null
        // for this row.
        searchResultAdapter.data[position].ifSc = !searchResultAdapter.data[position].ifSc!!
        searchResultAdapter.notifyItemChanged(position)
    }

}
